// Stand-in for Minecraft's RotationAxis (intermediary class_7833): only what the mod calls.
package net.minecraft;

import org.joml.Quaternionf;

public class class_7833 {
    public static final class_7833 field_40716 = new class_7833(0f, 1f, 0f);
    private final float x, y, z;

    private class_7833(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternionf rotationDegrees(float degrees) {
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z);
    }
}
