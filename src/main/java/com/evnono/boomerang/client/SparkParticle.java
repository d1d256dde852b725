/*
 * Small, short-lived spark particle. The constructor stores the given velocity, sets two motion
 * factors, and rolls a random lifetime and starting size. Each tick update then shrinks the size
 * linearly from that start toward zero over the lifetime. Provider builds every spark with a
 * sprite chosen from its sprite set using the random source it is given, and method_3068 always
 * returns the same fixed value.
 */
package com.evnono.boomerang.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.minecraft.class_1058;
import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Partícula de faísca.
 */
@Environment(EnvType.CLIENT)
public class SparkParticle extends class_3940 {
    /**
     * This is the size at spawn. It is kept because field_17867 is overwritten every tick, and the
     * shrink needs a fixed base. For example, a start of 0.085 becomes 0.0425 once half the
     * lifetime has passed.
     */
    private final float startSize;

    protected SparkParticle(class_638 level, double x, double y, double z, double vx, double vy, double vz, class_1058 sprite, class_5819 random) {
        super(level, x, y, z, vx, vy, vz, sprite);

        field_3852 = vx;
        field_3869 = vy;
        field_3850 = vz;

        field_3844 = 0.35F;
        field_28786 = 0.96F;

        // vida curta (12..17 ticks)
        field_3847 = 12 + random.method_43048(6);
        // bem pequenas
        field_17867 = 0.07F + random.method_43057() * 0.03F;
        this.startSize = field_17867;

        this.field_3862 = true;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // encolhe conforme envelhece (1 -> 0)
        float life = 1f - ((float) this.field_3866 / this.field_3847);
        // The float cast stops integer division from holding life at 1 until field_3866 reaches
        // field_3847. For example, 6 of 15 gives 0.6 × startSize. Math.max keeps the size from
        // going negative past that point.
        field_17867 = this.startSize * Math.max(0f, life);
    }

    @Override
    protected class_3940.class_11941 method_74255() {
        return class_3940.class_11941.field_62640;
    }

    @Override
    public int method_3068(float tickDelta) {
        return 0xF000F0;
    }

    @Environment(EnvType.CLIENT)
    public record Provider(FabricSpriteProvider sprites) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 param, class_638 level,
                           double x, double y, double z,
                           double vx, double vy, double vz, class_5819 random) {
            // The sprite is drawn here from the same random source that is then passed to the
            // constructor, which uses it for the lifetime and size rolls.
            return new SparkParticle(level, x, y, z, vx, vy, vz, this.sprites.method_18139(random), random);
        }
    }
}
