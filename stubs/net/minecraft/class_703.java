// Stand-in for Minecraft's Particle (intermediary class_703): the game's particle tick.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_28786 = 0.98f;
    protected boolean field_3862 = true;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3847 = (int) (4.0f / (world.method_8409().method_43057() * 0.9f + 0.1f));
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    /** Ages, dies at its max age, else falls by its gravity, moves and slows. */
    public void method_3070() {
        // Unlike Minecraft's tick, no previous position is saved and no ground friction applies.
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    /**
     * Ignores field_3862 and blocks; Minecraft's move collides with the world when that flag is
     * set.
     */
    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3085() { dead = true; }
    public boolean method_3086() { return !dead; }

    /** No light engine here: unlit. */
    public int method_3068(float tickDelta) { return 0; }
}
