// Stand-in for Minecraft's Registries (intermediary class_7923): only what the mod calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2400> field_41180 = new class_2378<>();
}
