// Stand-in for Minecraft's ActionResult (intermediary class_1269): only what the mod calls.
package net.minecraft;

public class class_1269 {
    public static final class_1269 field_5812 = new class_1269();
    public static final class_1269 field_21466 = new class_1269();
    public static final class_1269 field_5811 = new class_1269();
    public static final class_1269 field_5814 = new class_1269();
}
