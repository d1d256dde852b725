// Stand-in for Minecraft's OrderedRenderCommandQueue (intermediary class_11659): records each submission.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
    public record Item(Matrix4f matrix, class_1799 stack, class_811 displayContext, int light, int overlay) {}

    public final List<Item> items = new ArrayList<>();

    /**
     * Only records the call with a copy of the matrix.
     */
    void submitItem(Matrix4f matrix, class_1799 stack, class_811 displayContext, int light, int overlay) {
        items.add(new Item(new Matrix4f(matrix), stack, displayContext, light, overlay));
    }
}
