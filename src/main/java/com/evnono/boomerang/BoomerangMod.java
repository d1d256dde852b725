/*
 * Registers the mod's content and runs two small tick-driven services. Items, the entity type, the
 * particle and the item-group entries are registered in onInitialize, while sounds register
 * themselves as soon as the class initialises. injectLoot hooks loot table loading to append pools
 * to three chest tables in the minecraft namespace. flashLight places short-lived light blocks
 * tracked in FLASHES, and schedule queues actions in TASKS. Both static lists are counted down
 * once per server tick by the END_SERVER_TICK handler and emptied on SERVER_STOPPING, with
 * remaining flash blocks removed first.
 */
package com.evnono.boomerang;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_6089;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_83;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoomerangMod implements ModInitializer {
    public static final String MOD_ID = "boomerang";

    /**
     * Every identifier in the mod goes through here, so all of them share the MOD_ID namespace,
     * e.g. id("spark") has namespace "boomerang" and path "spark".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    // Items
    public static final class_5321<class_1792> BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("boomerang"));
    /**
     * Each variant pairs a key with a BoomerangItem. The variants differ only in the values passed
     * to method_7895 and method_61648, and all use method_61649(15). The key is set in the
     * properties with method_63686 and reused for registration in onInitialize.
     */
    public static final class_1792 BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(BOOMERANG_ITEM_KEY).method_7895(200).method_61648(class_1802.field_8620).method_61649(15));
    public static final class_5321<class_1792> STICK_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("stick_boomerang"));
    public static final class_1792 STICK_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(STICK_BOOMERANG_ITEM_KEY).method_7895(75).method_61648(class_1802.field_8600).method_61649(15));
    public static final class_5321<class_1792> ICE_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("ice_boomerang"));
    public static final class_1792 ICE_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(ICE_BOOMERANG_ITEM_KEY).method_7895(250).method_61648(class_1802.field_8081).method_61649(15));
    public static final class_5321<class_1792> FIRE_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("fire_boomerang"));
    public static final class_1792 FIRE_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(FIRE_BOOMERANG_ITEM_KEY).method_7895(250).method_61648(class_1802.field_8894).method_61649(15));
    public static final class_5321<class_1792> ENDER_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("ender_boomerang"));
    public static final class_1792 ENDER_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(ENDER_BOOMERANG_ITEM_KEY).method_7895(400).method_61648(class_1802.field_8634).method_61649(15));
    public static final class_5321<class_1792> ECHO_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("echo_boomerang"));
    public static final class_1792 ECHO_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(ECHO_BOOMERANG_ITEM_KEY).method_7895(600).method_61648(class_1802.field_38746).method_61649(15));
    public static final class_5321<class_1792> GUIDED_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("guided_boomerang"));
    public static final class_1792 GUIDED_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(GUIDED_BOOMERANG_ITEM_KEY).method_7895(350).method_61648(class_1802.field_8695).method_61649(15));
    public static final class_5321<class_1792> WATER_BOOMERANG_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, id("water_boomerang"));
    public static final class_1792 WATER_BOOMERANG_ITEM = new BoomerangItem(new class_1792.class_1793()
            .method_63686(WATER_BOOMERANG_ITEM_KEY).method_7895(300).method_61648(class_1802.field_8434).method_61649(15));

    // Enchantments
    public static final class_5321<class_1887> RETURNING = class_5321.method_29179(class_7924.field_41265, id("returning"));
    public static final class_5321<class_1887> FAR_FLIGHT = class_5321.method_29179(class_7924.field_41265, id("far_flight"));
    public static final class_5321<class_1887> IMPACT = class_5321.method_29179(class_7924.field_41265, id("impact"));
    public static final class_5321<class_1887> WINDBURST = class_5321.method_29179(class_7924.field_41265, id("windburst"));
    public static final class_5321<class_1887> MAGNET = class_5321.method_29179(class_7924.field_41265, id("magnet"));

    // Entity
    public static final class_5321<class_1299<?>> BOOMERANG_ENTITY_KEY = class_5321.method_29179(class_7924.field_41266, id("boomerang"));
    /**
     * The factory is BoomerangEntity::new, and the type is built with BOOMERANG_ENTITY_KEY, the
     * same key it is later registered under. BoomerangItem reads this field when it creates an
     * entity.
     */
    public static final class_1299<BoomerangEntity> BOOMERANG_ENTITY = class_1299.class_1300.<BoomerangEntity>method_5903(BoomerangEntity::new, class_1311.field_17715)
            .method_17687(0.5f, 0.25f)
            .method_27299(8)
            .method_27300(1)
            .method_5905(BOOMERANG_ENTITY_KEY);

    // Particle
    public static final class_2400 SPARK_PARTICLE = FabricParticleTypes.simple();

    // Sounds
    public static final class_3414 THROW = sound("boomerang.throw");
    /**
     * Unlike the items, these register during class initialisation through sound(), so they are in
     * the registry before onInitialize runs.
     */
    public static final class_3414 SPIN = sound("boomerang.spin");
    public static final class_3414 BOUNCE = sound("boomerang.bounce");
    public static final class_3414 HIT = sound("boomerang.hit");
    public static final class_3414 SPLASH = sound("boomerang.splash");
    public static final class_3414 SPLASH_OUT = sound("boomerang.splash_out");
    public static final class_3414 CATCH = sound("boomerang.catch");

    /**
     * Creates the sound event from the same identifier it is registered under, and returns what
     * the registry call returns.
     */
    private static class_3414 sound(String name) {
        class_2960 id = id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /** An action to run after a number of server ticks. */
    private record Task(int[] ticksLeft, Runnable action) {}
    /**
     * ticksLeft is a one-element array because record components are final; the tick handler
     * mutates element 0 in place.
     */
    private static final List<Task> TASKS = new ArrayList<>();
    /**
     * A task is decremented at the end of every server tick and runs once its counter reaches zero
     * or below. schedule(3, a) runs a on the third tick end after the call, and any value of 1 or
     * less runs it on the next one.
     */
    public static void schedule(int ticks, Runnable action) {
        TASKS.add(new Task(new int[]{ticks}, action));
    }

    /**
     * Used to log each loot table injection.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Used as the light level property of every placed flash block.
     */
    private static final int FLASH_LIGHT_LEVEL = 12;
    /**
     * tickFlashes decrements before testing, so a flash set to 6 is removed on the sixth tick end
     * after placement or after its last refresh.
     */
    private static final int FLASH_TICKS = 6; // ~0.3s before it clears

    /**
     * Builds a loot table key in the minecraft namespace, e.g. "chests/ancient_city" becomes
     * minecraft:chests/ancient_city.
     */
    private static class_5321<class_52> vanillaTable(String path) {
        return class_5321.method_29179(class_7924.field_50079,
                class_2960.method_60655("minecraft", path));
    }

    /**
     * Refers to the mod's own tables under the injected/ folder, e.g. "guided_boomerang" becomes
     * boomerang:injected/guided_boomerang.
     */
    private static class_5321<class_52> ourTable(String name) {
        return class_5321.method_29179(class_7924.field_50079, id("injected/" + name));
    }

    /** Adds our loot pools to vault and ancient city chests instead of replacing their loot. */
    private static void injectLoot() {
        // The keys are built once, outside the callback, and compared with equals against each
        // table key as it loads. The three branches exclude one another, and every other table
        // passes through unchanged.
        class_5321<class_52> normalUnique = vanillaTable("chests/trial_chambers/reward_unique");
        class_5321<class_52> ominousUnique = vanillaTable("chests/trial_chambers/reward_ominous_unique");
        class_5321<class_52> ancientCity = vanillaTable("chests/ancient_city");

        // Each matching table keeps its existing pools; method_336 appends one more pool per call,
        // so the ominous vault gains two.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (key.equals(ominousUnique)) {
                // Ominous vault: add the Guided Boomerang and the Gust book.
                tableBuilder.method_336(extraPool(ourTable("guided_boomerang")));
                tableBuilder.method_336(extraPool(ourTable("gust_book_ominous")));
                LOGGER.info("Boomerang: added Guided Boomerang and Gust book to ominous vault loot");
            } else if (key.equals(normalUnique)) {
                // Normal vault: add the Gust book.
                tableBuilder.method_336(extraPool(ourTable("gust_book_trial")));
                LOGGER.info("Boomerang: added Gust book to trial vault loot");
            } else if (key.equals(ancientCity)) {
                // Ancient cities: add our enchanted books.
                tableBuilder.method_336(extraPool(ourTable("ancient_city_books")));
                LOGGER.info("Boomerang: added enchanted books to ancient city loot");
            }
        });
    }

    /**
     * Builds a pool whose roll count comes from 1.0f and whose entry refers to the given table
     * key, so the mod's table stays separate from the chest's own pools.
     */
    private static class_55.class_56 extraPool(class_5321<class_52> table) {
        return class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(class_83.method_428(table));
    }

    /** A light block the mod placed as a temporary flash; we remember it so we can remove it later. */
    private static final class Flash {
        final class_3218 level;
        final class_2338 pos;
        /**
         * Starts at FLASH_TICKS; flashLight resets it when the same spot is flashed again.
         */
        int ticksLeft = FLASH_TICKS;
        Flash(class_3218 level, class_2338 pos) { this.level = level; this.pos = pos; }
    }

    /**
     * Static, shared across all levels. Entries are added only by flashLight and removed only by
     * tickFlashes or the stopping handler.
     */
    private static final List<Flash> FLASHES = new ArrayList<>();

    /**
     * Puts a flash of light (a temporary light block) at the given air block.
     */
    public static void flashLight(class_3218 level, class_2338 pos) {
        // Refresh an existing flash at this spot instead of stacking another.
        for (Flash flash : FLASHES) {
            // Levels are matched by reference and positions with equals. Repeated flashes at one
            // spot extend a single entry, so one removal later clears it.
            if (flash.level == level && flash.pos.equals(pos)) {
                flash.ticksLeft = FLASH_TICKS;
                return;
            }
        }
        // A block is placed and tracked only when both checks on the position pass; otherwise the
        // call has no effect.
        if (level.method_8477(pos) && level.method_8320(pos).method_26215()) {
            level.method_8652(pos, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, FLASH_LIGHT_LEVEL), 3);
            // The stored position is pos.method_10062(), and later refresh checks compare against
            // it with equals.
            FLASHES.add(new Flash(level, pos.method_10062()));
        }
    }

    private static void removeFlash(Flash flash) {
        // The block is cleared only if it is still field_31037. A block changed in the meantime is
        // left as it is, though the entry is still dropped by the caller.
        if (flash.level.method_8477(flash.pos) && flash.level.method_8320(flash.pos).method_27852(class_2246.field_31037)) {
            flash.level.method_8652(flash.pos, class_2246.field_10124.method_9564(), 3);
        }
    }

    private static void tickFlashes() {
        // An explicit iterator is used so expired entries can be removed while looping without a
        // ConcurrentModificationException.
        Iterator<Flash> it = FLASHES.iterator();
        while (it.hasNext()) {
            Flash flash = it.next();
            if (--flash.ticksLeft <= 0) {
                removeFlash(flash);
                it.remove();
            }
        }
    }

    @Override
    public void onInitialize() {
        // Items are registered under the same keys set in their properties; the order here does
        // not affect lookup.
        class_2378.method_39197(class_7923.field_41178, BOOMERANG_ITEM_KEY, BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, STICK_BOOMERANG_ITEM_KEY, STICK_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, ICE_BOOMERANG_ITEM_KEY, ICE_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, FIRE_BOOMERANG_ITEM_KEY, FIRE_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, ENDER_BOOMERANG_ITEM_KEY, ENDER_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, ECHO_BOOMERANG_ITEM_KEY, ECHO_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, WATER_BOOMERANG_ITEM_KEY, WATER_BOOMERANG_ITEM);
        class_2378.method_39197(class_7923.field_41178, GUIDED_BOOMERANG_ITEM_KEY, GUIDED_BOOMERANG_ITEM);

        class_2378.method_39197(class_7923.field_41177, BOOMERANG_ENTITY_KEY, BOOMERANG_ENTITY);

        // The particle is registered under the mod's "spark" identifier.
        class_2378.method_10230(class_7923.field_41180, id("spark"), SPARK_PARTICLE);

        // Appends all eight boomerang items to the field_41060 item group, in this listing order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(BOOMERANG_ITEM);
            entries.method_45421(STICK_BOOMERANG_ITEM);
            entries.method_45421(ICE_BOOMERANG_ITEM);
            entries.method_45421(FIRE_BOOMERANG_ITEM);
            entries.method_45421(ENDER_BOOMERANG_ITEM);
            entries.method_45421(ECHO_BOOMERANG_ITEM);
            entries.method_45421(WATER_BOOMERANG_ITEM);
            entries.method_45421(GUIDED_BOOMERANG_ITEM);
        });

        // Enchantments are data-driven; only their keys are defined here.

        injectLoot();

        // Clean up any leftover flash blocks on shutdown so no light is left in a saved world.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Blocks are removed while the levels are still reachable. Both lists are then
            // cleared, since static state outlives one server run in the same process.
            FLASHES.forEach(BoomerangMod::removeFlash);
            FLASHES.clear();
            TASKS.clear();
        });

        // Flashes are counted down before tasks on every tick end.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickFlashes();

            // Run any delayed tasks that are due.
            Iterator<Task> it = TASKS.iterator();
            // Due actions are collected first and run after the loop. An action that calls
            // schedule therefore adds to TASKS after iteration ends, and the new task is first
            // decremented on the next tick.
            List<Runnable> due = new ArrayList<>();
            while (it.hasNext()) {
                Task t = it.next();
                // The counter is decremented in place, then tested, so a task queued with 2
                // becomes 1, then 0 on the second tick and runs then.
                if (--t.ticksLeft()[0] <= 0) {
                    due.add(t.action());
                    it.remove();
                }
            }
            due.forEach(Runnable::run);
        });
    }
}
