// Stand-in for Minecraft's BlockTags (intermediary class_3481): only what the mod calls.
package net.minecraft;

public class class_3481 {
    public static final class_6862 field_21952 = new class_6862(class_2960.method_60655("minecraft", "fire"));
}
