// Stand-in for Minecraft's Items (intermediary class_1802): only what the mod calls.
package net.minecraft;

public class class_1802 {
    /**
     * Every item here gets blank settings, so its max damage is 0 and no stack of it is
     * damageable.
     */
    public static final class_1792 field_8620 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8600 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8081 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8894 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8634 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_38746 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8695 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8434 = new class_1792(new class_1792.class_1793());
}
