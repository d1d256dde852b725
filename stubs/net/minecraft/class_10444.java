// Stand-in for Minecraft's ItemRenderState (intermediary class_10444): the item it submits.
package net.minecraft;

public class class_10444 {
    class_1799 stack = class_1799.field_8037;
    class_811 displayContext = class_811.field_4315;

    /** Submits the item with the current matrix; an empty state draws nothing. */
    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
        if (!stack.method_7960()) queue.submitItem(matrices.method_23760().method_23761(), stack, displayContext, light, overlay);
    }
}
