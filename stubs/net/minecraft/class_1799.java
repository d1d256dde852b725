// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count, damage and enchantment levels.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {};

    private final class_1792 item;
    private int count;
    private int damage;
    final Map<class_5321<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7936() { return item == null ? 0 : item.maxDamage; }
    public boolean method_7963() { return !method_7960() && method_7936() > 0; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = (int) class_3532.method_15350(damage, 0, method_7936()); }

    public class_1799 method_7972() { return method_7960() ? field_8037 : method_46651(count); }

    public class_1799 method_46651(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** Adds wear; at max damage the stack shrinks by one and the callback hears of it. */
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        // Unlike the game, the world and player are ignored: no unbreaking roll and no skip for
        // creative players, so the full amount always lands.
        if (!method_7963() || amount <= 0) return;
        method_7974(damage + amount);
        if (damage >= method_7936()) {
            method_7934(1);
            breakCallback.accept(item);
        }
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment.key, level);
    }
}
