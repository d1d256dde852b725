/*
 * Tests start-up registration, the throw and the catch. The registration test creates a Scene only
 * to make sure the mod has started, then looks each item up by id, with items, ids and durability
 * as parallel lists by index. The throw tests use Scene.use and inspect the spawned boomerang's
 * position and velocity, the player's cooldown, the used stack and the recorded sounds. The catch
 * tests tick until no boomerang is left, then check where the item ended up and its wear.
 */
package com.evnono.boomerang;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** Jobs 1-3: registration, the throw, flight and catch. */
class StartAndThrowTest {
    @Test
    void registersItemsEntitySparkSoundsAndToolsTab() {
        new Scene();
        List<class_1792> items = List.of(BoomerangMod.BOOMERANG_ITEM, BoomerangMod.STICK_BOOMERANG_ITEM, BoomerangMod.ICE_BOOMERANG_ITEM,
                BoomerangMod.FIRE_BOOMERANG_ITEM, BoomerangMod.ENDER_BOOMERANG_ITEM, BoomerangMod.ECHO_BOOMERANG_ITEM,
                BoomerangMod.WATER_BOOMERANG_ITEM, BoomerangMod.GUIDED_BOOMERANG_ITEM);
        String[] ids = {"boomerang", "stick_boomerang", "ice_boomerang", "fire_boomerang", "ender_boomerang", "echo_boomerang",
                "water_boomerang", "guided_boomerang"};
        // Max durability per item in the same order as ids: 200 for the plain boomerang, down to
        // 75 for the stick and up to 600 for the echo.
        int[] durability = {200, 75, 250, 250, 400, 600, 300, 350};
        for (int i = 0; i < ids.length; i++) {
            assertSame(items.get(i), class_7923.field_41178.method_10223(BoomerangMod.id(ids[i])));
            assertEquals(durability[i], new class_1799(items.get(i)).method_7936());
        }
        // The entity is registered under the same id as the plain item, with size values 0.5 and
        // 0.25.
        assertSame(BoomerangMod.BOOMERANG_ENTITY, class_7923.field_41177.method_10223(BoomerangMod.id("boomerang")));
        assertEquals(0.5f, BoomerangMod.BOOMERANG_ENTITY.method_17685());
        assertEquals(0.25f, BoomerangMod.BOOMERANG_ENTITY.method_17686());
        assertSame(BoomerangMod.SPARK_PARTICLE, class_7923.field_41180.method_10223(BoomerangMod.id("spark")));
        // Each of the seven sounds is registered under boomerang.<name>.
        for (String sound : new String[]{"throw", "spin", "bounce", "hit", "splash", "splash_out", "catch"}) {
            assertNotNull(class_7923.field_41172.method_10223(BoomerangMod.id("boomerang." + sound)), sound);
        }
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        // Fires the tools tab's modify event into an empty entry collector; the mod must add all
        // eight items, in exactly the list's order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        assertEquals(items, tools.stacks.stream().map(class_1799::method_7909).toList());
    }

    @Test
    void throwSpawnsOneAheadOfTheEyesWithCooldownAndUsesTheItem() {
        Scene scene = new Scene();
        class_1799 stack = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        assertSame(class_1269.field_21466, scene.use(stack));
        BoomerangEntity boomerang = scene.boomerangs().get(0);
        assertEquals(1, scene.boomerangs().size());
        // The boomerang spawns at (0, 1.32, 0.6), 0.6 ahead along +z at height 1.32, moving 1.3
        // per tick along z.
        assertEquals(0.0, boomerang.method_73189().method_1022(new class_243(0, 1.32, 0.6)), 1e-9);
        assertEquals(1.3, boomerang.method_18798().field_1350, 1e-9);
        assertTrue(scene.heard(BoomerangMod.THROW));
        // The player's cooldown covers the thrown stack, and in survival the throw empties the
        // stack.
        assertTrue(scene.player.method_7357().method_7904(stack));
        assertTrue(stack.method_7960());
        // One in flight: the next throw is refused.
        assertSame(class_1269.field_5814, scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM)));
        assertEquals(1, scene.boomerangs().size());
    }

    @Test
    void throwIsRefusedByABlockAheadAndKeepsTheStackInCreative() {
        Scene blocked = new Scene();
        // Stone one block ahead at throw height refuses the throw, and the stack's count stays at
        // 1.
        blocked.block(0, 1, 1, class_2246.field_10340);
        class_1799 stack = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        assertSame(class_1269.field_5814, blocked.use(stack));
        assertTrue(blocked.boomerangs().isEmpty());
        assertEquals(1, stack.method_7947());

        Scene creative = new Scene();
        creative.player.method_31549().field_7477 = true;
        class_1799 kept = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        creative.use(kept);
        assertEquals(1, creative.boomerangs().size());
        // In creative the count stays at 1 even though a boomerang flies.
        assertEquals(1, kept.method_7947());
        // A creative throw gives nothing back.
        creative.tickUntilGone();
        assertTrue(creative.nothingCameBack());
    }

    @Test
    void comesBackIntoTheEmptyHandWithOneWear() {
        Scene scene = new Scene();
        scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        int ticks = scene.tickUntilGone();
        // The flight must last between 21 and 239 ticks, and the catch adds exactly 1 wear.
        assertTrue(ticks > 20 && ticks < 240, "flight of " + ticks + " ticks");
        class_1799 back = scene.player.method_6047();
        assertSame(BoomerangMod.BOOMERANG_ITEM, back.method_7909());
        assertEquals(1, back.method_7919());
        assertTrue(scene.heard(BoomerangMod.CATCH));
    }

    @Test
    void comesBackIntoTheInventoryWhenTheHandIsFull() {
        Scene scene = new Scene();
        scene.use(new class_1799(BoomerangMod.BOOMERANG_ITEM));
        class_1799 stick = new class_1799(class_1802.field_8600);
        // The stick goes into the main hand after the throw, so the hand is full at the catch. The
        // stick stays the same object, and the boomerang lands in slot 1.
        scene.player.method_6122(net.minecraft.class_1268.field_5808, stick);
        scene.tickUntilGone();
        assertSame(stick, scene.player.method_6047());
        assertSame(BoomerangMod.BOOMERANG_ITEM, scene.player.method_31548().method_5438(1).method_7909());
    }

    @Test
    void aBoomerangAtItsLastDurabilityPointComesBackAsNothing() {
        Scene scene = new Scene();
        class_1799 worn = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        // 199 wear of the plain boomerang's 200 leaves one point. The catch's 1 wear uses it up,
        // so nothing reaches the hand, the inventory or the ground.
        worn.method_7974(199);
        scene.use(worn);
        scene.tickUntilGone();
        assertTrue(scene.player.method_6047().method_7960());
        assertTrue(scene.nothingCameBack());
    }
}
