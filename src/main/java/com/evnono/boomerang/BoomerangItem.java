/*
 * Handles throwing a boomerang item on the server. method_7836 refuses the throw if the player
 * already owns a BoomerangEntity nearby or is aiming at something very close. Otherwise it builds
 * and launches a BoomerangEntity from just in front of the player, plays the throw sound plus
 * effects for some variants, starts a cooldown and, outside creative, takes one item from the
 * hand. hasBoomerangInFlight supplies the one-at-a-time check by querying the world.
 */
package com.evnono.boomerang;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BoomerangItem extends class_1792 {
    /** Ticks of cooldown after throwing. */
    private static final int THROW_COOLDOWN = 20;

    public BoomerangItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Only a class_3218 level does any work; on any other level the method returns field_21466
        // at once, so nothing is spawned or consumed.
        if (!(level instanceof class_3218 serverLevel)) return class_1269.field_21466;

        class_1799 stack = player.method_5998(hand);

        // One in flight at a time -- but keep server/entity state authoritative: check the world, not a flag.
        if (hasBoomerangInFlight(serverLevel, player)) return class_1269.field_5814;

        // Don't launch it straight through a nearby block
        class_239 look = player.method_5745(64.0, 1.0f, false);
        // The throw is refused only when the ray result is of kind field_1332 and lies under 2.0
        // from the player's method_33571 point; farther hits or other kinds still allow it.
        if (look.method_17783() == class_239.class_240.field_1332 && look.method_17784().method_1022(player.method_33571()) < 2.0) {
            return class_1269.field_5814;
        }

        boolean creative = player.method_31549().field_7477;
        BoomerangEntity entity = new BoomerangEntity(BoomerangMod.BOOMERANG_ENTITY, serverLevel);
        entity.method_7432(player);
        entity.setItem(stack.method_46651(1));
        // The flag mirrors the consume step at the end: both depend on creative, so the hand is
        // reduced exactly when the entity is told to give the item back.
        entity.setGivesItemBack(!creative);

        class_243 dir = player.method_5720();
        // Start 0.6 along the look direction and 0.3 below the method_33571 point, e.g. from (10,
        // 65, 10) looking along +Z this gives (10, 64.7, 10.6).
        class_243 spawnPos = player.method_33571().method_1019(dir.method_1021(0.6)).method_1031(0.0, -0.3, 0.0);
        entity.method_33574(spawnPos);
        entity.launch(dir);
        serverLevel.method_8649(entity);
        // With a random float in [0, 1), the pitch falls in [0.95, 1.05).
        serverLevel.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, BoomerangMod.THROW, class_3419.field_15248, 0.7f, 0.95f + serverLevel.method_8409().method_43057() * 0.1f);

        if (stack.method_7909() == BoomerangMod.ENDER_BOOMERANG_ITEM) {
            serverLevel.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, class_3417.field_14879, class_3419.field_15248, 0.4f, 1.5f);
            serverLevel.method_65096(class_2398.field_11214, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 20, 0.2, 0.2, 0.2, 0.3);
        }
        if (stack.method_7909() == BoomerangMod.ECHO_BOOMERANG_ITEM) {
            serverLevel.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, class_3417.field_28081, class_3419.field_15248, 0.5f, 0.9f);
            serverLevel.method_65096(class_2398.field_38002, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 8, 0.2, 0.2, 0.2, 0.04);
        }
        if (stack.method_7909() == BoomerangMod.GUIDED_BOOMERANG_ITEM) {
            serverLevel.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, class_3417.field_26980, class_3419.field_15248, 0.5f, 1.4f);
            serverLevel.method_65096(class_2398.field_11207, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 8, 0.15, 0.15, 0.15, 0.03);
        }

        // The cooldown is set while the stack still holds the thrown item, before it can shrink to
        // zero.
        player.method_7357().method_62835(stack, THROW_COOLDOWN);

        if (!creative) {
            // Consume the one you threw.
            stack.method_7934(1);
        }
        return class_1269.field_21466;
    }

    /** Whether this player currently has one of their boomerangs out in the world. Scans entities within 128 blocks. */
    private static boolean hasBoomerangInFlight(class_3218 level, class_1657 player) {
        // Owners are compared by reference against the player passed to method_7432 at throw time,
        // and boomerangs of any variant count. One more than 128 beyond the player's box is not
        // found, so a new throw is then allowed.
        return !level.method_8390(BoomerangEntity.class,
                player.method_5829().method_1014(128.0),
                e -> e.method_24921() == player).isEmpty();
    }
}
