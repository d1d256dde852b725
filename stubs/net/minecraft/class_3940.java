// Stand-in for Minecraft's BillboardParticle (intermediary class_3940): a particle with a sprite and size.
package net.minecraft;

/**
 * Unlike Minecraft's billboard particle, nothing here draws the camera-facing quad.
 */
public abstract class class_3940 extends class_703 {
    protected float field_17867;
    protected class_1058 field_17886;

    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_1058 sprite) {
        super(world, x, y, z, vx, vy, vz);
        this.field_17867 = 0.1f * (world.method_8409().method_43057() * 0.5f + 0.5f) * 2.0f;
        this.field_17886 = sprite;
    }

    public float method_18132(float tickDelta) { return field_17867; }

    protected abstract class_11941 method_74255();

    public record class_11941(boolean translucent) {
        public static final class_11941 field_62640 = new class_11941(false);
    }
}
