// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod names, and a few for scenes.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false, false, null);
    public static final class_2248 field_10363 = new class_2401();
    public static final class_2248 field_31037 = new class_6089();
    /**
     * Blocks made only from flags count in a raycast as a whole cube or as nothing, and using one
     * passes.
     */
    public static final class_2248 field_10479 = new class_2248(false, true, null);
    public static final class_2248 field_10214 = new class_2248(false, true, null);
    public static final class_2248 field_10597 = new class_2248(false, true, null);
    public static final class_2248 field_10583 = new class_2248(false, true, null);
    // For scenes
    public static final class_2248 field_10340 = new class_2248(true, true, null);
    public static final class_2248 field_10382 = new class_2248(false, false, class_3486.field_15517);
    public static final class_2248 field_10164 = new class_2248(false, false, class_3486.field_15518);
    public static final class_2248 field_10036 = new class_2248(false, true, null, class_3481.field_21952);
    public static final class_2248 field_10494 = new class_2269();
}
