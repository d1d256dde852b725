// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, abilities, cooldowns.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    @Override
    protected double eyeHeight() { return 1.62; }

    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return cooldowns; }

    /** The main hand is the selected inventory slot. */
    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.field_7545) : super.method_5998(hand);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.field_7545, stack);
        else super.method_6122(hand, stack);
    }

    /** Throws the stack from the eyes as an item entity. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // No throw velocity or pickup delay is set.
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_73183(), method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        method_73183().method_8649(item);
        return item;
    }
}
