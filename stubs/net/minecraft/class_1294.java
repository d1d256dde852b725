// Stand-in for Minecraft's StatusEffects (intermediary class_1294): only what the mod calls.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = new class_1291();
    public static final class_1291 field_5911 = new class_1291();
    public static final class_1291 field_5912 = new class_1291();
    public static final class_1291 field_38092 = new class_1291();
}
