/*
 * Tests flight against the world: cutting plants on the path, passing through water, surviving a
 * save and load, and losing the owner. reload copies the first boomerang into a fresh entity
 * through a save view and removes the old one, so the checks after it test only what the saved
 * data keeps. Durations count server ticks through Scene, with each throw starting at the player's
 * eyes along +z.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import org.junit.jupiter.api.Test;

/** Jobs 14-17: grass, water, save and load, and an owner who is gone. */
class FlightTest {
    @Test
    void cutsGrassAndVinesOnItsPathButNothingElse() {
        Scene scene = new Scene();
        // Grass on the flight line and vines a block to the side and up are both cut within 3
        // ticks, while the lever at (1, 1, 3) is left.
        scene.block(0, 1, 3, class_2246.field_10214);
        scene.block(-1, 2, 3, class_2246.field_10597);
        scene.block(1, 1, 3, class_2246.field_10363);
        scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        scene.tick(3);
        assertTrue(scene.world.method_8320(new class_2338(0, 1, 3)).method_26215());
        assertTrue(scene.world.method_8320(new class_2338(-1, 2, 3)).method_26215());
        assertTrue(scene.world.method_8320(new class_2338(1, 1, 3)).method_27852(class_2246.field_10363));
    }

    @Test
    void splashesInAndOutOfWaterAndSlowsThere() {
        Scene dry = new Scene();
        BoomerangEntity inAir = dry.thrown(BoomerangMod.BOOMERANG_ITEM);
        Scene scene = new Scene();
        // Water fills z = 1 to 3 on the flight line. The dry scene is ticked the same 3 ticks so
        // the speeds compare at equal age, and the splash-out sound is heard one tick later, once
        // the boomerang leaves the water.
        for (int z = 1; z <= 3; z++) scene.block(0, 1, z, class_2246.field_10382);
        BoomerangEntity inWater = scene.thrown(BoomerangMod.BOOMERANG_ITEM);
        dry.tick(3);
        scene.tick(3);
        assertTrue(scene.heard(BoomerangMod.SPLASH));
        assertTrue(scene.saw(class_2398.field_11247));
        assertTrue(inWater.method_18798().method_1033() < inAir.method_18798().method_1033());
        scene.tick(1);
        assertTrue(scene.heard(BoomerangMod.SPLASH_OUT));
    }

    /** Saves the boomerang, removes it and loads it into a new one, as the host does across a restart. */
    private static void reload(Scene scene) {
        BoomerangEntity saved = scene.boomerangs().get(0);
        class_11372 view = new class_11372();
        // The old entity is written into the view before it is removed. The new entity comes from
        // the registered type, reads the same view and is then added to the world, so exactly one
        // boomerang remains.
        saved.method_5647(view);
        saved.method_31472();
        BoomerangEntity loaded = BoomerangMod.BOOMERANG_ENTITY.method_5883(scene.world);
        loaded.method_5651(new class_11368(view));
        scene.world.method_8649(loaded);
    }

    @Test
    void aLoadedBoomerangKeepsItsItemBurningWearAndFliesHome() {
        Scene scene = new Scene();
        // Lava at z = 1 sets the boomerang burning in its first ticks. The lava is replaced before
        // the reload, so only the saved state can carry the burning to the catch, where the player
        // ends at 18 health.
        scene.block(0, 1, 1, class_2246.field_10164);
        scene.use(new class_1799(BoomerangMod.ICE_BOOMERANG_ITEM));
        scene.tick(3);
        scene.block(0, 1, 1, class_2246.field_10124);
        reload(scene);
        scene.tickUntilGone();
        class_1799 back = scene.player.method_6047();
        assertSame(BoomerangMod.ICE_BOOMERANG_ITEM, back.method_7909());
        assertEquals(1, back.method_7919());
        assertEquals(18f, scene.player.method_6032());

        Scene creative = new Scene();
        // The creative flag must also survive the reload: the loaded boomerang still gives nothing
        // back.
        creative.player.method_31549().field_7477 = true;
        creative.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        creative.tick(3);
        reload(creative);
        assertEquals(1, creative.boomerangs().size());
        creative.tickUntilGone();
        assertTrue(creative.nothingCameBack());
    }

    @Test
    void aDeadOwnersBoomerangDropsItsWornItemWhereItIs() {
        Scene scene = new Scene();
        scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        scene.tick(3);
        // Setting health to 0 at tick 3 kills the owner. On the next tick the boomerang is gone,
        // and one item with the flight's 1 wear lies beyond z = 3, where the boomerang was, not at
        // the player.
        scene.player.method_6033(0f);
        scene.tick(1);
        assertTrue(scene.boomerangs().isEmpty());
        List<class_1542> drops = scene.world.method_18467(class_1542.class, scene.player.method_5829().method_1014(300));
        assertEquals(1, drops.size());
        assertEquals(1, drops.get(0).method_6983().method_7919());
        assertTrue(drops.get(0).method_23321() > 3);
    }
}
