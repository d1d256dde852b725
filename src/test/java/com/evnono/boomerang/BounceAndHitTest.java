/*
 * Drives a boomerang against walls, mobs, an armor stand and another player through Scene, then
 * checks block states, health, effects, velocities and recorded sounds. bounceOffWall builds the
 * shared setup: a 9-by-5 stone wall at z = 5, an optional block at FRONT just before it, and a
 * plain throw ticked until the bounce sound is recorded. Each bounce test therefore starts on the
 * tick of the bounce, and later tick counts run from that point.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

/** Jobs 4, 5, 6 and 19: block bounce, entity hit, the stick boomerang and upkeep. */
class BounceAndHitTest {
    /**
     * FRONT is one block short of the wall on the throw's line, where the bounce acts.
     */
    private static final class_2338 FRONT = new class_2338(0, 1, 4);

    /** A stone wall at z = 5, the given block in front of it, and a plain boomerang thrown at it up to the bounce. */
    private static Scene bounceOffWall(class_2248 front) {
        Scene scene = new Scene();
        for (int x = -4; x <= 4; x++) for (int y = 0; y <= 4; y++) scene.block(x, y, 5, class_2246.field_10340);
        if (front != null) scene.block(0, 1, 4, front);
        scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        // tickUntil stops at 400 ticks without failing, so if no bounce happens the asserts below
        // fail instead.
        scene.tickUntil(() -> scene.heard(BoomerangMod.BOUNCE));
        return scene;
    }

    private static class_2680 at(Scene scene, class_2338 pos) {
        return scene.world.method_8320(pos);
    }

    @Test
    void bouncesOffAWallWithSparksAndAShortFlash() {
        Scene scene = bounceOffWall(null);
        // After the bounce the boomerang moves back toward the thrower, along negative z.
        assertTrue(scene.boomerangs().get(0).method_18798().field_1350 < 0);
        assertTrue(scene.saw(BoomerangMod.SPARK_PARTICLE));
        // At the bounce a block with property value 12 appears at FRONT; it has changed to another
        // block 4 ticks later and is gone on the fifth.
        assertEquals(12, at(scene, FRONT).method_11654(class_6089.field_31187));
        scene.tick(4);
        assertTrue(at(scene, FRONT).method_27852(class_2246.field_31037));
        scene.tick(1);
        assertTrue(at(scene, FRONT).method_26215());
    }

    @Test
    void flipsALeverInFrontOfTheWallAndBackTwentyTicksLater() {
        Scene scene = bounceOffWall(class_2246.field_10363);
        assertTrue(at(scene, FRONT).method_11654(class_2741.field_12484));
        // The lever flip leaves the wall behind it in place.
        assertTrue(at(scene, FRONT.method_10069(0, 0, 1)).method_27852(class_2246.field_10340));
        // The lever is still on 18 ticks later and off on the next tick.
        scene.tick(18);
        assertTrue(at(scene, FRONT).method_11654(class_2741.field_12484));
        scene.tick(1);
        assertFalse(at(scene, FRONT).method_11654(class_2741.field_12484));
    }

    @Test
    void pressesAButtonInFrontOfTheWall() {
        Scene scene = bounceOffWall(class_2246.field_10494);
        assertTrue(at(scene, FRONT).method_11654(class_2741.field_12484));
    }

    @Test
    void serverStopClearsTheFlashAndDropsThePendingLeverFlip() {
        Scene flash = bounceOffWall(null);
        // Stopping the server removes the flash at once. The second scene keeps ticking after the
        // stop for 25 ticks, longer than the flip delay, and the lever stays on, so the pending
        // flip was dropped.
        flash.server.stop();
        assertTrue(at(flash, FRONT).method_26215());
        Scene lever = bounceOffWall(class_2246.field_10363);
        lever.server.stop();
        lever.tick(25);
        assertTrue(at(lever, FRONT).method_11654(class_2741.field_12484));
    }

    @Test
    void hitsTheMobButNotTheArmorStandThenHeadsHome() {
        Scene scene = new Scene();
        // The armor stand at z = 3 sits on the flight line before the mob at 6; its unchanged 20
        // health at the end shows the boomerang passes it.
        class_1531 stand = new class_1531(scene.world, 0, 0, 3);
        scene.world.method_8649(stand);
        class_1309 mob = scene.mob(0, 0, 6);
        BoomerangEntity boomerang = scene.thrown(BoomerangMod.BOOMERANG_ITEM);
        scene.tickUntil(() -> mob.method_6032() < 20f);
        // A plain hit takes 5 of the mob's 20 health, adds an effect at amplifier 4 and knocks the
        // mob along +z by about 0.5.
        assertEquals(15f, mob.method_6032());
        assertEquals(4, mob.method_6112(class_1294.field_5911).method_5578());
        assertEquals(0.5, mob.method_18798().field_1350, 0.05);
        assertTrue(scene.heard(BoomerangMod.HIT));
        // Heading home it speeds up, where an outbound one slows.
        double speed = boomerang.method_18798().method_1033();
        scene.tick(3);
        assertTrue(boomerang.method_18798().method_1033() > speed);
        assertEquals(20f, stand.method_6032());
    }

    @Test
    void aStickBoomerangIsHandedToThePlayerItHits() {
        Scene scene = new Scene();
        class_3222 friend = new class_3222(scene.world);
        friend.method_5814(0, 0, 6);
        // The second player stands where the mob stands in the other tests; tickUntilGone ends
        // once the boomerang has been handed over, and the thrower's hand stays empty.
        scene.world.method_8649(friend);
        scene.use(new class_1799(BoomerangMod.STICK_BOOMERANG_ITEM));
        scene.tickUntilGone();
        class_1799 handed = friend.method_6047();
        assertSame(BoomerangMod.STICK_BOOMERANG_ITEM, handed.method_7909());
        // The handed stack has no wear, unlike a caught plain boomerang, which comes back with 1.
        assertEquals(0, handed.method_7919());
        assertTrue(scene.player.method_6047().method_7960());
    }
}
