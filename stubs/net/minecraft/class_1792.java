// Stand-in for Minecraft's Item (intermediary class_1792): only what the mod calls.
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** Only the max damage is read here; the repair item and enchantability are the game's to use. */
    public static class class_1793 {
        private int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
        public class_1793 method_61648(class_1792 repairItem) { return this; }
        public class_1793 method_61649(int enchantability) { return this; }
    }
}
