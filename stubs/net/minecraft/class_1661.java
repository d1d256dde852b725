// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 slots, the selected one held.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int field_7545;

    public class_1661() { Arrays.fill(main, class_1799.field_8037); }

    public class_1799 method_5438(int slot) { return main[slot]; }
    public void method_5447(int slot, class_1799 stack) { main[slot] = stack; }

    /** Moves the stack into the first empty slot; false when none is empty. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < main.length; i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7972();
                stack.method_7934(stack.method_7947());
                return true;
            }
        }
        return false;
    }
}
