/*
 * Tests the six special boomerangs, mostly through hitMob, which places a mob 6 blocks ahead,
 * throws the item from a fresh stack and ticks until the mob's health drops below 20 or 400 ticks
 * pass. Each case checks what its variant adds (health, an effect, burning, position or motion),
 * often against plain-boomerang numbers from the other tests, where a hit takes a mob from 20 to
 * 15.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/** Jobs 7-12: the ice, fire, ender, echo, water and guided boomerangs. */
class VariantTest {
    /** Throws the item at a mob 6 blocks ahead and ticks until the mob is hit. */
    private static class_1309 hitMob(Scene scene, class_1792 item) {
        class_1309 mob = scene.mob(0, 0, 6);
        scene.use(new class_1799(item));
        scene.tickUntil(() -> mob.method_6032() < 20f);
        return mob;
    }

    @Test
    void iceSlowsWhatItHitsAndTurnsPlainWithSteamOverFire() {
        class_1309 hit = hitMob(new Scene(), BoomerangMod.ICE_BOOMERANG_ITEM);
        // The hit mob carries the checked effect at amplifier 1.
        assertEquals(1, hit.method_6112(class_1294.field_5909).method_5578());

        Scene scene = new Scene();
        for (int x = -4; x <= 4; x++) for (int y = 0; y <= 4; y++) scene.block(x, y, 5, class_2246.field_10340);
        // Fire stands at FRONT before the stone wall, and the ice boomerang already has 7 wear.
        scene.block(0, 1, 4, class_2246.field_10036);
        class_1309 near = scene.mob(-1.5, 0, 4);
        class_1799 ice = new class_1799(BoomerangMod.ICE_BOOMERANG_ITEM);
        ice.method_7974(7);
        scene.use(ice);
        BoomerangEntity boomerang = scene.boomerangs().get(0);
        scene.tickUntil(() -> scene.heard(BoomerangMod.BOUNCE));
        // By the bounce it has become a plain boomerang that keeps the 7 wear, and the sound the
        // test calls steam was played. The mob beside the fire is pushed toward -x, and its effect
        // reports amplifier 0, not the 1 of an ice hit.
        assertSame(BoomerangMod.BOOMERANG_ITEM, boomerang.getItem().method_7909());
        assertEquals(7, boomerang.getItem().method_7919());
        assertTrue(scene.heard(class_3417.field_15102));
        assertEquals(0, near.method_6112(class_1294.field_5909).method_5578());
        assertTrue(near.method_18798().field_1352 < 0);

        // Fire in open air on its path turns it to steam too, so it no longer slows the mob.
        Scene open = new Scene();
        // Fire at z = 3 sits on the open flight line with no wall, so the change happens before
        // the hit at z = 6, and the mob ends without the effect.
        open.block(0, 1, 3, class_2246.field_10036);
        class_1309 mob = hitMob(open, BoomerangMod.ICE_BOOMERANG_ITEM);
        assertTrue(open.heard(class_3417.field_15102));
        assertFalse(mob.method_6059(class_1294.field_5909));
    }

    @Test
    void lavaSetsABoomerangBurningAndWaterPutsItOut() {
        // The boomerang passes z = 0.6, 1.8 and 3.0 on its first ticks.
        Scene lava = new Scene();
        lava.block(0, 1, 1, class_2246.field_10164);
        // A boomerang set burning by lava sets the hit mob on fire. At the catch the thrower drops
        // to 18 health and is set burning too.
        assertTrue(hitMob(lava, BoomerangMod.BOOMERANG_ITEM).method_5809());
        lava.tickUntilGone();
        assertEquals(18f, lava.player.method_6032());
        assertTrue(lava.player.method_5809());

        Scene water = new Scene();
        water.block(0, 1, 1, class_2246.field_10164);
        // Water at z = 3, after the lava at z = 1, puts the fire out before the mob, with the same
        // sound as the ice change.
        water.block(0, 1, 3, class_2246.field_10382);
        assertFalse(hitMob(water, BoomerangMod.BOOMERANG_ITEM).method_5809());
        assertTrue(water.heard(class_3417.field_15102));

        // The fire boomerang always burns; the water boomerang never does.
        Scene fire = new Scene();
        fire.block(0, 1, 3, class_2246.field_10382);
        // The fire boomerang still burns after passing water at z = 3, and the water boomerang is
        // not lit by lava at z = 1.
        assertTrue(hitMob(fire, BoomerangMod.FIRE_BOOMERANG_ITEM).method_5809());
        Scene wet = new Scene();
        wet.block(0, 1, 1, class_2246.field_10164);
        assertFalse(hitMob(wet, BoomerangMod.WATER_BOOMERANG_ITEM).method_5809());
    }

    @Test
    void enderWarpsAMobButNeverAPlayer() {
        class_1309 mob = hitMob(new Scene(), BoomerangMod.ENDER_BOOMERANG_ITEM);
        // After the hit the mob no longer stands at z = 6.
        assertNotEquals(6.0, mob.method_23321());

        Scene scene = new Scene();
        class_3222 friend = new class_3222(scene.world);
        friend.method_5814(0, 0, 6);
        scene.world.method_8649(friend);
        scene.use(new class_1799(BoomerangMod.ENDER_BOOMERANG_ITEM));
        scene.tickUntil(() -> friend.method_6032() < 20f);
        // A player hit in the same spot stays exactly at (0, 0, 6), checked on the tick its health
        // first dropped.
        assertEquals(0.0, friend.method_73189().method_1022(new class_243(0, 0, 6)));
    }

    @Test
    void echoPulseGivesGlowingAndAHitAddsASonicStrike() {
        Scene scene = new Scene();
        // The mob at (-3, 0, 12) is off the flight line. After 21 ticks it has the effect the test
        // name calls glowing and no damage, so only the pulse reached it.
        class_1309 aside = scene.mob(-3, 0, 12);
        scene.use(new class_1799(BoomerangMod.ECHO_BOOMERANG_ITEM));
        scene.tick(21);
        assertTrue(aside.method_6059(class_1294.field_5912));
        assertEquals(20f, aside.method_6032());

        class_1309 hit = hitMob(new Scene(), BoomerangMod.ECHO_BOOMERANG_ITEM);
        // 13 health is 7 damage, 2 more than a plain hit, plus the effect the test name calls a
        // sonic strike.
        assertEquals(13f, hit.method_6032());
        assertTrue(hit.method_6059(class_1294.field_38092));
    }

    @Test
    void waterBoomerangHitsHarderWetThanDry() {
        Scene dry = new Scene();
        // 1.105 is 0.85 times the plain 1.3 launch speed. Dry, it deals 3.5 damage; in rain it
        // deals 7, twice as much.
        assertEquals(1.105, dry.thrown(BoomerangMod.WATER_BOOMERANG_ITEM).method_18798().method_1033(), 1e-9);
        assertEquals(16.5f, hitMob(new Scene(), BoomerangMod.WATER_BOOMERANG_ITEM).method_6032());
        Scene rain = new Scene();
        rain.world.raining = true;
        assertEquals(13f, hitMob(rain, BoomerangMod.WATER_BOOMERANG_ITEM).method_6032());
    }

    @Test
    void guidedFliesToTheLookedAtMobAndGlancesOffIt() {
        Scene scene = new Scene();
        class_1309 mob = scene.mob(-5, 0, 8);
        // The mob is 5 blocks to the side and 8 ahead; atan(5/8) is about 32 degrees, the value
        // given to the first player angle setter, with 4 given to the second.
        scene.player.method_36456(32f);
        scene.player.method_36457(4f);
        BoomerangEntity boomerang = scene.thrown(BoomerangMod.GUIDED_BOOMERANG_ITEM);
        scene.tickUntil(() -> mob.method_6032() < 20f);
        // The guided hit deals the plain 5 damage.
        assertEquals(15f, mob.method_6032());
        // It glances off: the hit turns it away from the mob at once.
        class_243 toMob = mob.method_5829().method_1005().method_1020(boomerang.method_73189());
        // A negative dot product between the velocity and the vector from the boomerang to the
        // mob's box center means the boomerang moves away from the mob right after the hit.
        assertTrue(boomerang.method_18798().method_1026(toMob) < 0);
    }
}
