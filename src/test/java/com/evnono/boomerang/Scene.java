/*
 * Builds a fresh server, world and player for each test and gives tests short helpers to place
 * blocks and mobs, throw from the main hand, tick, and query what happened. The main entrypoints
 * run once, in the static block, when Scene is first loaded, so every instance shares the one
 * started mod. heard and saw are true if any sound or particle the world recorded matches.
 */
package com.evnono.boomerang;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.server.MinecraftServer;

/** A server with one world and a player at the origin looking along +Z; the mod is started once, as the loader does. */
class Scene {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = new class_3218(server);
    final class_3222 player = new class_3222(world);

    Scene() {
        // The player is added in the constructor, so it is in the world before any throw.
        world.method_8649(player);
    }

    class_1309 mob(double x, double y, double z) {
        class_1309 mob = new class_1309(class_1299.field_6051, world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    void block(int x, int y, int z, class_2248 block) {
        world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    /**
     * Puts the stack into the main hand, replacing whatever was there, before using it. The item's
     * use result is returned so tests can see a refused throw.
     */
    class_1269 use(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack.method_7909().method_7836(world, player, class_1268.field_5808);
    }

    BoomerangEntity thrown(class_1792 item) {
        use(new class_1799(item));
        // get(0) fails if the throw was refused.
        return boomerangs().get(0);
    }

    List<BoomerangEntity> boomerangs() {
        // Searches a fixed box reaching 500 blocks from the origin in each direction. A boomerang
        // outside it is not counted, and tickUntilGone would then end early.
        return world.method_8390(BoomerangEntity.class, new class_238(-500, -500, -500, 500, 500, 500), e -> true);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Ticks until done, at most 400 ticks; returns the ticks taken. */
    int tickUntil(BooleanSupplier done) {
        int ticks = 0;
        // The condition is checked before each tick, so a condition already true returns 0 and a
        // condition never met returns 400 without failing.
        for (; ticks < 400 && !done.getAsBoolean(); ticks++) server.tick();
        return ticks;
    }

    int tickUntilGone() {
        return tickUntil(() -> boomerangs().isEmpty());
    }

    /** No item came back past the held slot: none in the inventory, none dropped. */
    boolean nothingCameBack() {
        // Slot 1 is where a returning boomerang goes when the hand is full; drops are searched 300
        // blocks around the player.
        return player.method_31548().method_5438(1).method_7960()
                && world.method_18467(class_1542.class, player.method_5829().method_1014(300)).isEmpty();
    }

    boolean heard(class_3414 sound) {
        return world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    boolean saw(class_2400 particle) {
        return world.particles.stream().anyMatch(p -> p.type() == particle);
    }
}
