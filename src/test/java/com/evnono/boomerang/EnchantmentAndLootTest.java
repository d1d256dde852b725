/*
 * Tests the mod's five enchantments by applying them to a plain boomerang and comparing flights,
 * hits and pulls with unenchanted runs, and tests the loot the mod adds to vanilla chest tables.
 * throwEnchanted looks the enchantment up by key in the scene world's registry, with orElseThrow
 * failing if it is absent, then throws the stack and returns the one boomerang. knockback measures
 * the mob's horizontal speed from its x and z velocity on the tick its health first drops. The
 * last test also reads the shipped JSON files from the classpath.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

/** Job 13: the enchantments through their data files; job 18: the injected loot. */
class EnchantmentAndLootTest {
    private static BoomerangEntity throwEnchanted(Scene scene, class_5321<class_1887> key, int level) {
        class_1799 stack = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        stack.method_7978(scene.world.method_30349().method_30530(class_7924.field_41265).method_46746(key).orElseThrow(), level);
        scene.use(stack);
        return scene.boomerangs().get(0);
    }

    @Test
    void farFlightLaunchesFasterAndReturningComesBackSooner() {
        // 1.612 is 1.24 times the plain launch speed of 1.3, here for Far Flight at level 2.
        assertEquals(1.612, throwEnchanted(new Scene(), BoomerangMod.FAR_FLIGHT, 2).method_18798().method_1033(), 1e-9);
        Scene plain = new Scene();
        plain.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        Scene returning = new Scene();
        throwEnchanted(returning, BoomerangMod.RETURNING, 3);
        // Both flights stop at 400 ticks, so a returning boomerang that hit the cap would make
        // this fail.
        assertTrue(returning.tickUntilGone() < plain.tickUntilGone());
    }

    /** The mob's horizontal speed right after the first hit. */
    private static double knockback(class_5321<class_1887> key, int level) {
        Scene scene = new Scene();
        class_1309 mob = scene.mob(0, 0, 6);
        throwEnchanted(scene, key, level);
        scene.tickUntil(() -> mob.method_6032() < 20f);
        return Math.hypot(mob.method_18798().field_1352, mob.method_18798().field_1350);
    }

    @Test
    void impactRaisesKnockbackAndSharpnessAddsDamage() {
        // Sharpness at level 0 gives the baseline through the same enchanting path: 0.5, as in a
        // plain hit. Impact 3 reaches 1.55, which is 1.05 more.
        assertEquals(0.5, knockback(class_1893.field_9118, 0), 1e-6);
        assertEquals(1.55, knockback(BoomerangMod.IMPACT, 3), 1e-6);
        Scene scene = new Scene();
        class_1309 mob = scene.mob(0, 0, 6);
        throwEnchanted(scene, class_1893.field_9118, 3);
        // After 10 ticks the mob at z = 6 has 13 health, 7 taken against the 5 of a plain hit.
        scene.tick(10);
        assertEquals(13f, mob.method_6032(), 1e-6);
    }

    @Test
    void windburstOnABouncePushesANearbyMobAndTnt() {
        Scene scene = new Scene();
        // This is the same wall as in the bounce tests. The mob and the TNT stand just before it
        // on the -x side, so the burst pushes both toward -x and upward, and the mob takes no
        // damage.
        for (int x = -4; x <= 4; x++) for (int y = 0; y <= 4; y++) scene.block(x, y, 5, class_2246.field_10340);
        class_1309 mob = scene.mob(-2, 0, 4);
        class_1541 tnt = new class_1541(scene.world, -1.5, 1, 4, null);
        scene.world.method_8649(tnt);
        throwEnchanted(scene, BoomerangMod.WINDBURST, 2);
        scene.tickUntil(() -> scene.heard(BoomerangMod.BOUNCE));
        assertEquals(20f, mob.method_6032());
        assertTrue(mob.method_18798().field_1352 < 0 && mob.method_18798().field_1351 > 0);
        assertTrue(tnt.method_18798().field_1352 < 0 && tnt.method_18798().field_1351 > 0);
    }

    @Test
    void magnetPullsItemsFromBeyondThePlainRadius() {
        // Level 0 runs Sharpness at 0 as the no-magnet baseline. The item at x = -3 must stay
        // still without Magnet and be moving after 8 ticks with Magnet 3.
        for (int level : new int[]{0, 3}) {
            Scene scene = new Scene();
            class_1542 item = new class_1542(scene.world, -3, 1.3, 4, new class_1799(class_1802.field_8600));
            scene.world.method_8649(item);
            throwEnchanted(scene, level == 0 ? class_1893.field_9118 : BoomerangMod.MAGNET, level);
            scene.tick(8);
            assertEquals(level > 0, item.method_18798().method_1033() > 0, "magnet level " + level);
        }
    }

    private static JsonObject json(String path) {
        // A missing resource fails the test with the path as its message.
        InputStream in = EnchantmentAndLootTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    @Test
    void lootPoolsGoToTheVaultsAndAncientCityAndNameShippedTables() {
        new Scene();
        String[] tables = {"chests/trial_chambers/reward_ominous_unique", "chests/trial_chambers/reward_unique",
                "chests/ancient_city", "chests/simple_dungeon"};
        // Expected pool counts per table, in the same order: two for the ominous vault reward, one
        // each for the plain vault and the ancient city, none for the simple dungeon.
        int[] pools = {2, 1, 1, 0};
        for (int i = 0; i < tables.length; i++) {
            class_52.class_53 builder = new class_52.class_53();
            // Each table gets a fresh builder, so its pools hold only what the listener added for
            // that table.
            LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079,
                    class_2960.method_60655("minecraft", tables[i])), builder, LootTableSource.VANILLA, null);
            assertEquals(pools[i], builder.pools.size(), tables[i]);
            builder.pools.forEach(pool -> {
                assertEquals(1f, pool.rolls.value);
                class_2960 id = pool.entries.get(0).table.method_29177();
                // Each pool rolls once, and its first entry names a table whose JSON must ship
                // under data/<namespace>/loot_table/ with a pools key.
                assertTrue(json("data/" + id.method_12836() + "/loot_table/" + id.method_12832() + ".json").has("pools"));
            });
        }
        for (class_5321<class_1887> key : List.of(BoomerangMod.RETURNING, BoomerangMod.FAR_FLIGHT, BoomerangMod.IMPACT,
                BoomerangMod.WINDBURST, BoomerangMod.MAGNET)) {
            // Every enchantment's data file must limit it to the boomerangs item tag.
            assertEquals("#boomerang:boomerangs", json("data/boomerang/enchantment/" + key.method_29177().method_12832() + ".json")
                    .get("supported_items").getAsString());
        }
    }
}
