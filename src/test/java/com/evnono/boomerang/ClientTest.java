/*
 * Checks the client side: the registered boomerang renderer and the spark particle factory. The
 * static block first creates a Scene, whose class loading runs the main entrypoints, and only then
 * runs the client entrypoints, so the registries the client code reads are already filled. render
 * pushes a state through the renderer in the order create, fill with partial tick 0.5, draw into a
 * fresh queue.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_3940;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_897;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** Jobs 20 and 21, through the client entrypoint. */
class ClientTest {
    static {
        new Scene();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @Test
    void rendererDrawsTheEntitysOwnItemRaisedAndSpinning() {
        BoomerangEntity boomerang = new Scene().thrown(BoomerangMod.FIRE_BOOMERANG_ITEM);
        class_897<BoomerangEntity, ?> renderer = EntityRendererRegistry.get(BoomerangMod.BOOMERANG_ENTITY).create(new class_5617.class_5618());
        // Age 2 plus the partial tick 0.5; the expected matrix below is a 0.1 raise followed by a
        // 150 degree turn about Y.
        boomerang.field_6012 = 2;
        class_4587 matrices = new class_4587();
        var before = matrices.method_23760();
        class_11659 queue = render(renderer, boomerang, matrices);
        assertEquals(1, queue.items.size());
        // The queued stack is the entity's own item object, here the fire boomerang, not a new
        // stack.
        assertSame(boomerang.getItem(), queue.items.get(0).stack());
        Matrix4f expected = new Matrix4f().translate(0, 0.1f, 0).rotateY((float) Math.toRadians(150));
        assertTrue(expected.equals(queue.items.get(0).matrix(), 1e-5f), queue.items.get(0).matrix().toString());
        // The renderer must leave the matrices' current entry as the same object and still the
        // identity, so every transform it pushes has to be undone.
        assertSame(before, matrices.method_23760());
        assertTrue(new Matrix4f().equals(before.method_23761(), 0f));
    }

    private static <S extends class_10017> class_11659 render(class_897<BoomerangEntity, S> renderer, BoomerangEntity entity, class_4587 matrices) {
        S state = renderer.method_55269();
        renderer.method_62354(entity, state, 0.5f);
        class_11659 queue = new class_11659();
        renderer.method_3936(state, matrices, queue, new class_12075());
        return queue;
    }

    @Test
    void sparkIsSmallShortLivedShrinksToNothingAndIsFullBright() {
        // The spark is built at the origin with speeds 0.1, 0.2 and 0.
        class_3940 spark = (class_3940) ParticleFactoryRegistry.getInstance().factories.get(BoomerangMod.SPARK_PARTICLE)
                .method_3090(BoomerangMod.SPARK_PARTICLE, new class_638(), 0, 0, 0, 0.1, 0.2, 0, new class_5819());
        float size = spark.method_18132(0);
        // It starts between 0.07 and 0.1 in size. Each tick it must shrink or have reached 0, it
        // must end at exactly 0, and it must die between ticks 13 and 18.
        assertTrue(size >= 0.07f && size <= 0.1f, "size " + size);
        assertEquals(0xF000F0, spark.method_3068(0));
        int ticks = 0;
        while (spark.method_3086()) {
            spark.method_3070();
            assertTrue(spark.method_18132(0) < size || spark.method_18132(0) == 0f);
            size = spark.method_18132(0);
            ticks++;
        }
        assertEquals(0f, size);
        assertTrue(ticks >= 13 && ticks <= 18, "died on tick " + ticks);
    }
}
