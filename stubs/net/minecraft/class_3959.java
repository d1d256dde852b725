// Stand-in for Minecraft's RaycastContext (intermediary class_3959): what a raycast sees.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    private final class_3960 shape;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shape = shape;
    }

    /** COLLIDER sees blocks with a collision shape; OUTLINE also those with only an outline. Fluids are not seen. */
    boolean sees(class_2680 state) {
        class_2248 block = state.method_26204();
        return block.collides || (shape == class_3960.field_17559 && block.outline);
    }

    public enum class_3960 {
        field_17558, field_17559
    }

    public enum class_242 {
        field_1348
    }
}
