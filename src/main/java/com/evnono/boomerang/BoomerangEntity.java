/*
 * Simulates a thrown boomerang entity tick by tick. launch sets the outbound speed from the item
 * stack, and the tick method then curves and slows it outbound before accelerating and homing it
 * back until it is caught. Along the way it raycasts blocks to bounce off and sweeps for living
 * targets to hit. Variant flags and enchantment levels, cached from the tracked item stack by
 * refreshItemInfo, change drag, homing, damage and side effects in most steps. Per-flight state
 * such as speed, smoothHoming, age, bounces, wear and wet is shared between the tick method and
 * its helpers. Every flight ends in catchBoomerang, giveUp or passStick, which hand out a copy of
 * the stack or remove the entity.
 */
package com.evnono.boomerang;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class BoomerangEntity extends class_1676 {

    /**
     * Speeds are scalar distances per tick. Outbound speed is multiplied by a drag factor each
     * tick, and flight turns back once it falls below TURN_AROUND_SPEED. With OUT_DRAG alone, 1.3
     * × 0.955^21 ≈ 0.494, so a plain throw turns back on its 21st outbound tick.
     */
    private static final double START_SPEED = 1.3;
    private static final double OUT_DRAG = 0.955;
    /**
     * The outbound heading turns by an angle that grows linearly from CURVE_START_DEGREES to
     * CURVE_END_DEGREES as speed drops from its launch value toward zero.
     */
    private static final double CURVE_START_DEGREES = 2.0;
    private static final double CURVE_END_DEGREES = 5.0;
    private static final double TURN_AROUND_SPEED = 0.5;
    private static final double RETURN_ACCEL = 0.06;
    private static final double RETURN_MAX_SPEED = 1.6;
    /**
     * Base share of the owner direction blended into the heading while returning. ORBIT_CLOSE_PULL
     * adds up to 0.45 near the owner, and the timeout ramp adds 0.01 per tick past
     * ORBIT_TIMEOUT_TICKS; the total is capped by MAX_HOMING.
     */
    private static final double HOMING = 0.2;
    private static final double ORBIT_CLOSE_DISTANCE = 10.0;
    private static final double ORBIT_CLOSE_PULL = 0.45;
    private static final int ORBIT_TIMEOUT_TICKS = 50;
    private static final double ORBIT_TIMEOUT_RAMP = 0.01;
    private static final double MAX_HOMING = 0.9;
    /**
     * Each tick, smoothHoming moves this fraction of the gap toward the wanted homing, faster when
     * rising than when falling.
     */
    private static final double HOMING_EASE_UP = 0.2;
    private static final double HOMING_EASE_DOWN = 0.12;
    /**
     * The item pull radius is PICKUP_RADIUS plus one block per magnet level, so level 2 pulls
     * items within 3.5 blocks.
     */
    private static final double PICKUP_RADIUS = 1.5;
    private static final double PICKUP_RADIUS_PER_MAGNET_LEVEL = 1.0;
    /**
     * Passing MAX_AGE ticks ends any flight with a catch, and so does the MAX_BOUNCES-th block
     * hit. HIT_COOLDOWN ticks must pass between entity hits.
     */
    private static final int MAX_AGE = 240;
    private static final int MAX_BOUNCES = 5;
    private static final int HIT_COOLDOWN = 5;
    private static final float DAMAGE = 5.0f;
    private static final int WEAKNESS_TICKS = 120;
    private static final int WEAKNESS_LEVEL = 4;
    private static final float STICK_DAMAGE = 0.5f;

    /**
     * Guided throws steer toward the point the owner looks at within GUIDED_RANGE blocks and drag
     * less per tick. They turn back after GUIDED_MAX_TICKS of age even if still fast.
     */
    private static final double GUIDED_RANGE = 48.0;
    private static final double GUIDED_OUT_DRAG = 0.973;
    private static final double GUIDED_HOMING = 0.14;
    private static final double GUIDED_NEAR_DISTANCE = 8.0;
    private static final double GUIDED_NEAR_PULL = 0.25;
    private static final double GUIDED_NEAR_DRAG = 0.92;
    private static final double GUIDED_EASE = 0.3;
    private static final int GUIDED_MAX_TICKS = 100;
    /**
     * A guided boomerang deflects off up to GUIDED_MAX_HITS victims while outbound, waiting
     * GUIDED_HIT_COOLDOWN ticks between them. The next hit after that sends it back.
     */
    private static final int GUIDED_MAX_HITS = 3;
    private static final int GUIDED_HIT_COOLDOWN = 10;

    /**
     * Multipliers for the ender variant while wet: damage 5 × 0.6 = 3, extra outbound drag, a
     * lower return cap, and only a 35% chance that a hit relocates the victim.
     */
    private static final float ENDER_WET_DAMAGE = 0.6f;
    private static final double ENDER_WET_OUT_DRAG = 0.975;
    private static final double ENDER_WET_RETURN_SPEED = 0.75;
    private static final double ENDER_WET_WARP_CHANCE = 0.35;

    /**
     * Water variant multipliers depend on wet. Damage is 5 × 1.4 = 7 wet or 3.5 dry. Wet outbound
     * drag above 1 only partly cancels OUT_DRAG (0.955 × 1.012 ≈ 0.966 per tick), while dry gives
     * 0.955 × 0.985 ≈ 0.941. A dry launch starts at 85% speed.
     */
    private static final float WATER_WET_DAMAGE = 1.4f;
    private static final float WATER_DRY_DAMAGE = 0.7f;
    private static final double WATER_WET_OUT_DRAG = 1.012;
    private static final double WATER_DRY_OUT_DRAG = 0.985;
    private static final double WATER_DRY_THROW_SPEED = 0.85;

    /**
     * The echo variant pulses every ECHO_PULSE_EVERY ticks of age, affecting living entities
     * within ECHO_PULSE_RADIUS of its box, and adds ECHO_SONIC_DAMAGE on each landed hit.
     */
    private static final int ECHO_PULSE_EVERY = 20;
    private static final double ECHO_PULSE_RADIUS = 10.0;
    private static final float ECHO_SONIC_DAMAGE = 2.0f;

    /**
     * Item stack synced through the entity's tracked data. It defaults to the empty stack
     * registered in method_5693, which getItem replaces with a plain boomerang.
     */
    private static final class_2940<class_1799> DATA_ITEM =
            class_2945.method_12791(BoomerangEntity.class, class_2943.field_13322);

    /**
     * launched and returning are not written by method_5652. After a reload, launched is therefore
     * false, and the first tick sends the boomerang straight back at TURN_AROUND_SPEED × 1.6 =
     * 0.8.
     */
    private boolean launched;
    private boolean returning;
    private boolean givesItemBack = true;
    /**
     * Current scalar speed. The velocity vector only supplies direction and is rebuilt each tick
     * as heading × speed.
     */
    private double speed = START_SPEED;
    /**
     * Speed right after launch, used as the reference for how far the outbound curve has
     * tightened.
     */
    private double launchSpeed = START_SPEED;
    /**
     * Eased homing blend, shared by the return branch and guidedSteer. It is reset to 0 whenever
     * flight switches to returning.
     */
    private double smoothHoming;
    private int age;
    private int bounces;
    private int guidedHits;
    /**
     * Ticks spent returning. Past ORBIT_TIMEOUT_TICKS it raises homing so a boomerang circling the
     * owner closes in.
     */
    private int returnTicks;
    private int hitCooldown;
    /**
     * Water state from the previous tick. It is compared with the current one so the entering or
     * leaving splash plays once per change.
     */
    private boolean wasInWater;

    /**
     * True when the current block holds water or method_8520 is true there. updateFluids
     * recomputes it at the start of each tick, and most variant rules read it.
     */
    private boolean wet;

    /**
     * Set by lava, by the fire tag or by the fire variant. Water fluid clears it for every variant
     * except fire.
     */
    private boolean burning;
    /**
     * Durability damage to apply to the returned stack: 1 from launch for non-stick items, plus 1
     * per hit that does not pass the stick.
     */
    private int wear;
    /**
     * Enchantment levels and variant flags cached by refreshItemInfo. They stay zero or false
     * where method_8608 is true, because refreshItemInfo returns early there.
     */
    private int returningLevel;
    private int farFlightLevel;
    private int sharpnessLevel;
    private int impactLevel;
    private int gustLevel;
    private int magnetLevel;
    private boolean isStick;

    private boolean isGuided;
    private boolean isIce;
    private boolean isFire;

    private boolean isEnder;

    private boolean isEcho;

    private boolean isWater;

    public BoomerangEntity(class_1299<? extends BoomerangEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DATA_ITEM, class_1799.field_8037);
    }

    /**
     * Returns the synced stack itself, not a copy, so wornItem and passStick copy it before
     * handing it out. An empty stack reads as a new plain boomerang.
     */
    public class_1799 getItem() {
        class_1799 stack = this.field_6011.method_12789(DATA_ITEM);
        return stack.method_7960() ? new class_1799(BoomerangMod.BOOMERANG_ITEM) : stack;
    }

    /**
     * Re-reads enchantment levels and variant flags after storing the stack. Changing the item
     * mid-flight, as turnToSteam does, therefore changes behaviour from that point on.
     */
    public void setItem(class_1799 stack) {
        this.field_6011.method_12778(DATA_ITEM, stack);
        refreshItemInfo();
    }

    /**
     * When false, catchBoomerang and giveUp remove the entity without returning or dropping any
     * item.
     */
    public void setGivesItemBack(boolean givesItemBack) {
        this.givesItemBack = givesItemBack;
    }

    /**
     * Where method_8608 is true, the tick only moves the entity by its velocity, so the cached
     * values are left at their defaults there.
     */
    private void refreshItemInfo() {
        if (method_73183().method_8608()) return;
        class_1799 stack = getItem();
        this.returningLevel = enchantLevel(BoomerangMod.RETURNING, stack);
        this.farFlightLevel = enchantLevel(BoomerangMod.FAR_FLIGHT, stack);
        this.impactLevel = enchantLevel(BoomerangMod.IMPACT, stack);
        this.gustLevel = enchantLevel(BoomerangMod.WINDBURST, stack);
        this.magnetLevel = enchantLevel(BoomerangMod.MAGNET, stack);
        this.sharpnessLevel = enchantLevel(class_1893.field_9118, stack);
        this.isStick = stack.method_7909() == BoomerangMod.STICK_BOOMERANG_ITEM;
        this.isGuided = stack.method_7909() == BoomerangMod.GUIDED_BOOMERANG_ITEM;
        this.isIce = stack.method_7909() == BoomerangMod.ICE_BOOMERANG_ITEM;
        this.isFire = stack.method_7909() == BoomerangMod.FIRE_BOOMERANG_ITEM;
        this.isEnder = stack.method_7909() == BoomerangMod.ENDER_BOOMERANG_ITEM;
        this.isEcho = stack.method_7909() == BoomerangMod.ECHO_BOOMERANG_ITEM;
        this.isWater = stack.method_7909() == BoomerangMod.WATER_BOOMERANG_ITEM;
        // This method only ever sets burning, never clears it, so a non-fire item keeps any
        // burning state it already had.
        if (this.isFire) this.burning = true;
    }

    /**
     * Looks the key up in the enchantment registry of the level and reads its level on the stack,
     * yielding 0 when the registry has no entry for the key.
     */
    private int enchantLevel(class_5321<class_1887> key, class_1799 stack) {
        return method_73183().method_30349().method_30530(class_7924.field_41265).method_46746(key)
                .map(enchantment -> class_1890.method_8225(enchantment, stack))
                .orElse(0);
    }

    /**
     * Writes the item, burning, item-return flag and wear. Flight state such as speed, age,
     * bounces and returning is not written.
     */
    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71468("Item", class_1799.field_24671, getItem());
        output.method_71472("Burning", this.burning);
        output.method_71472("GivesItemBack", this.givesItemBack);
        output.method_71465("Wear", this.wear);
    }

    /**
     * setItem runs first and may set burning for the fire variant; the saved Burning flag read
     * afterwards then overrides it.
     */
    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        input.method_71426("Item", class_1799.field_24671).ifPresent(this::setItem);
        this.burning = input.method_71433("Burning", false);
        this.givesItemBack = input.method_71433("GivesItemBack", true);
        this.wear = input.method_71424("Wear", 0);
    }

    @Override
    public boolean method_5863() {
        return false;
    }

    /**
     * Resets per-flight state and sets velocity along the normalized direction. Speed is 1.3 × (1
     * + 0.12 × far-flight level). Level 2 gives 1.612, and a water boomerang launched where
     * isWetAt is false gets 0.85 of that, about 1.370.
     */
    public void launch(class_243 direction) {
        refreshItemInfo();
        this.launched = true;
        this.returning = false;
        this.returnTicks = 0;
        this.guidedHits = 0;
        this.smoothHoming = 0.0;
        // A stick boomerang starts with no wear; every other item owes one durability point per
        // throw.
        this.wear = this.isStick ? 0 : 1;
        this.speed = START_SPEED * (1.0 + 0.12 * this.farFlightLevel);
        if (this.isWater && method_73183() instanceof class_3218 serverLevel
                && !isWetAt(serverLevel, class_2338.method_49638(method_73189()))) {
            this.speed *= WATER_DRY_THROW_SPEED;
        }
        // Captured after the dry-water reduction, so the curve measures slowing relative to the
        // actual start speed.
        this.launchSpeed = this.speed;
        method_18799(direction.method_1029().method_1021(this.speed));
    }

    /**
     * The same water-or-method_8520 test that updateFluids uses for the wet field.
     */
    private boolean isWetAt(class_3218 level, class_2338 pos) {
        return level.method_8316(pos).method_15767(class_3486.field_15517) || level.method_8520(pos);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.age++;

        // When method_8608 is true, the entity only advances its position by its velocity. All
        // flight logic below needs a class_3218 level.
        if (method_73183().method_8608()) {
            method_5814(method_23317() + method_18798().field_1352,
                    method_23318() + method_18798().field_1351,
                    method_23321() + method_18798().field_1350);
            return;
        }
        if (!(method_73183() instanceof class_3218 serverLevel)) return;

        // An entity that ticks without launch having been called, such as one loaded from a save,
        // is set to return immediately at speed 0.8.
        if (!this.launched) {
            this.launched = true;
            this.returning = true;
            this.speed = TURN_AROUND_SPEED * 1.6;
        }

        class_1297 ownerEntity = method_24921();
        // The flight needs an alive class_1309 owner in the same level. A null, dead or elsewhere
        // owner leads to giveUp, which drops the item where the boomerang is.
        if (!(ownerEntity instanceof class_1309 owner) || !owner.method_5805() || owner.method_73183() != method_73183()) {
            giveUp(serverLevel, ownerEntity);
            return;
        }

        if (this.hitCooldown > 0) this.hitCooldown--;
        // updateFluids must run before updateFire, spawnTrail and the speed rules below, because
        // they all read the wet and inWater values it sets this tick.
        boolean inWater = updateFluids(serverLevel);
        updateFire(serverLevel, owner, inWater);
        spawnTrail(serverLevel, owner);

        class_243 vel = method_18798();
        if (!this.returning) {
            // Drags multiply. A non-water boomerang in water loses 0.955 × 0.97 ≈ 0.926 of its
            // speed per tick.
            this.speed *= this.isGuided ? GUIDED_OUT_DRAG : OUT_DRAG;

            if (inWater && !this.isWater) this.speed *= 0.97;

            if (this.isEnder && this.wet) this.speed *= ENDER_WET_OUT_DRAG;

            if (this.isWater) this.speed *= this.wet ? WATER_WET_OUT_DRAG : WATER_DRY_OUT_DRAG;

            if (this.isGuided) {
                vel = guidedSteer(serverLevel, owner, vel);
            } else {
                // slowedBy is 0 at launch and nears 1 as speed nears zero. At speed 0.65 after a
                // 1.3 launch it is 0.5, giving a turn of 2 + 3 × 0.5 = 3.5 degrees this tick.
                double slowedBy = class_3532.method_15350(1.0 - this.speed / this.launchSpeed, 0.0, 1.0);
                double curve = Math.toRadians(CURVE_START_DEGREES + (CURVE_END_DEGREES - CURVE_START_DEGREES) * slowedBy);
                // The unit heading is rotated by the curve angle and rescaled to speed, so the
                // path bends the same way every tick while the turn tightens.
                vel = vel.method_1029().method_1024((float) curve).method_1021(this.speed);
            }

            // age counts every tick since the entity began ticking, not since launch. Switching
            // phase resets smoothHoming so the return blend eases in from the current heading.
            if (this.speed < TURN_AROUND_SPEED || (this.isGuided && this.age > GUIDED_MAX_TICKS)) {
                this.returning = true;
                this.smoothHoming = 0.0;
            }
        } else {
            // Returning level L scales acceleration to 0.06 × (1 + 0.5L), raises the cap to 1.6 +
            // 0.2L and sets base homing to 0.2 + 0.04L, capped at 0.5. At L = 2 that is 0.12, 2.0
            // and 0.28; the ender variant adds 0.3 to the cap.
            double accel = RETURN_ACCEL * (1.0 + 0.5 * this.returningLevel);
            double maxSpeed = RETURN_MAX_SPEED + 0.2 * this.returningLevel + (this.isEnder ? 0.3 : 0.0);
            double homing = Math.min(0.5, HOMING + 0.04 * this.returningLevel);
            this.returnTicks++;

            if (this.isEnder && this.wet) maxSpeed *= ENDER_WET_RETURN_SPEED;
            if (this.isEcho) homing = Math.min(0.5, homing + 0.05);

            // The water variant returns faster when wet (acceleration × 1.3, cap × 1.15, extra
            // homing) and slower when dry.
            if (this.isWater) {
                if (this.wet) {
                    accel *= 1.3;
                    maxSpeed *= 1.15;
                    homing = Math.min(0.5, homing + 0.05);
                } else {
                    accel *= 0.75;
                    maxSpeed *= 0.85;
                }
            }

            // Speed grows by accel each tick up to maxSpeed. Non-water boomerangs in water then
            // lose 2%, so they settle just under the cap.
            this.speed = Math.min(maxSpeed, this.speed + accel);
            if (inWater && !this.isWater) this.speed *= 0.98;

            // Aims at the center of the owner's bounding box. Within 1.3 blocks of it the
            // boomerang is caught before it moves this tick.
            class_243 toOwner = owner.method_5829().method_1005().method_1020(method_73189());
            double distance = toOwner.method_1033();

            if (distance < 1.3) {
                catchBoomerang(serverLevel, owner);
                return;
            }

            // Smoothstep pull that grows as the boomerang nears its owner
            double closeDistance = ORBIT_CLOSE_DISTANCE * Math.max(1.0, this.speed / RETURN_MAX_SPEED);
            double close = class_3532.method_15350(
                    (closeDistance - distance) / (closeDistance - 2.0), 0.0, 1.0);
            close = close * close * (3.0 - 2.0 * close);

            homing += ORBIT_CLOSE_PULL * close;
            // After 50 return ticks, homing grows by 0.01 per extra tick, so 70 ticks add 0.2.
            // MAX_HOMING keeps some of the old heading in every blend.
            homing += Math.max(0, this.returnTicks - ORBIT_TIMEOUT_TICKS) * ORBIT_TIMEOUT_RAMP;
            homing = Math.min(homing, MAX_HOMING);

            // Eases smoothHoming toward the wanted value. Starting from 0 with a target of 0.4, it
            // reaches 0.08 on the first tick (20% of the gap); a falling target closes 12% of the
            // gap per tick.
            this.smoothHoming += (homing - this.smoothHoming) *
                    (homing > this.smoothHoming ? HOMING_EASE_UP : HOMING_EASE_DOWN);
            homing = this.smoothHoming;

            // Blends the unit current heading and the unit direction to the owner with weights 1 −
            // homing and homing, then normalizes. With homing 0.5 it points halfway between them.
            class_243 heading = vel.method_1029().method_1021(1.0 - homing)
                    .method_1019(toOwner.method_1029().method_1021(homing)).method_1029();
            vel = heading.method_1021(this.speed);
        }

        // Checked after the phase logic but before movement, so an over-age boomerang is caught
        // wherever it is, without moving this tick.
        if (this.age > MAX_AGE) {
            catchBoomerang(serverLevel, owner);
            return;
        }

        // Raycasts the whole step from the current position to from + vel; only a block hit result
        // counts as a collision.
        class_243 from = method_73189();
        class_243 to = from.method_1019(vel);
        class_3965 blockHit = serverLevel.method_17742(new class_3959(from, to,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        boolean hitBlock = blockHit.method_17783() == class_239.class_240.field_1332;

        if (hitBlock) {
            // An ice boomerang with fire in front of the hit face becomes the plain boomerang (fire
            // has no collision shape, so the raycast hits the block behind it). The bounce still happens.
            if (this.isIce && serverLevel.method_8320(blockHit.method_17777().method_10093(blockHit.method_17780())).method_26164(class_3481.field_21952)) {
                turnToSteam(serverLevel, owner, blockHit.method_17784());
            }
            // bounce returns the new velocity and counts the bounce. On the MAX_BOUNCES-th block
            // hit the flight ends with a catch.
            vel = bounce(serverLevel, owner, blockHit, vel, inWater);
            if (this.bounces >= MAX_BOUNCES) {
                catchBoomerang(serverLevel, owner);
                return;
            }
            // The move target becomes the hit point nudged 0.1 along the new direction, so the
            // boomerang ends the tick just off the face instead of travelling the rest of the
            // blocked step.
            to = blockHit.method_17784().method_1019(vel.method_1029().method_1021(0.1));
        }

        // The sweep covers the bounding box stretched along this tick's velocity and grown by 0.5,
        // so targets along the whole step are found. Dead entities, the owner, class_1531
        // instances and entities for which method_7325 is true are excluded.
        class_238 sweep = method_5829().method_18804(vel).method_1014(0.5);
        List<class_1297> targets = serverLevel.method_8333(this, sweep, e ->
                e instanceof class_1309 && e.method_5805() && !e.method_7325()
                        && !(e instanceof class_1531) && e != owner);
        // Only the first entity in the returned list is hit, taken in list order rather than by
        // distance. The cooldown stops the same victim from being hit again on the following
        // ticks.
        if (this.hitCooldown == 0 && !targets.isEmpty()) {
            class_1309 victim = (class_1309) targets.get(0);
            hit(serverLevel, owner, victim, vel);
            // hit may remove the entity when a stick is passed to a player, and then nothing else
            // may run.
            if (method_31481()) return;

            // Outbound guided throws deflect off victims and carry on. Any other hit, or a guided
            // hit past its limit, starts the return.
            if (this.isGuided && this.guidedHits < GUIDED_MAX_HITS && !this.returning) {
                this.guidedHits++;
                this.hitCooldown = GUIDED_HIT_COOLDOWN;
                vel = deflectOff(victim, vel);
            } else {
                this.returning = true;
                this.smoothHoming = 0.0;
            }
        }

        // Velocity and position are both written for the tick. The position jumps to the target,
        // which the raycast above has already clipped at any block.
        method_18799(vel);
        method_33574(to);

        cutGrass(serverLevel, owner);
        pullItems(serverLevel);
        playSpinSound(serverLevel, inWater);
    }

    // Point the owner is looking at: the nearest entity on the view ray, else just in front of the hit block
    private class_243 crosshairTarget(class_3218 level, class_1309 owner) {
        // The target defaults to the full GUIDED_RANGE point along the look vector when the ray
        // hits nothing.
        class_243 eye = owner.method_33571();
        class_243 look = owner.method_5720();
        class_243 target = eye.method_1019(look.method_1021(GUIDED_RANGE));
        double reach = GUIDED_RANGE;

        class_3965 block = level.method_17742(new class_3959(eye, target,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, owner));
        // On a block hit, the target is 0.7 blocks out from the hit face, so the boomerang aims at
        // open space in front of it. reach shrinks to the hit distance, so entities behind the
        // block are ignored.
        if (block.method_17783() == class_239.class_240.field_1332) {
            class_243 normal = new class_243(block.method_17780().method_10148(), block.method_17780().method_10164(), block.method_17780().method_10165());
            target = block.method_17784().method_1019(normal.method_1021(0.7));
            reach = eye.method_1022(block.method_17784());
        }

        // The candidate box spans the eye-to-reach segment grown by 1. Each candidate's box, grown
        // by 0.3, is raycast, and the hit closest to the eye by squared distance wins. best starts
        // at reach², so only hits within reach count.
        class_238 box = new class_238(eye, eye.method_1019(look.method_1021(reach))).method_1014(1.0);
        double best = reach * reach;
        for (class_1297 e : level.method_8333(this, box, other ->
                other instanceof class_1309 && other.method_5805() && !other.method_7325()
                        && !(other instanceof class_1531) && other != owner)) {
            Optional<class_243> hit = e.method_5829().method_1014(0.3).method_992(eye, eye.method_1019(look.method_1021(reach)));
            if (hit.isPresent()) {
                double d = eye.method_1025(hit.get());
                if (d < best) {
                    best = d;
                    target = e.method_5829().method_1005();
                }
            }
        }
        return target;
    }

    /**
     * Turns the heading toward the crosshair point with a blend that closes 30% of its gap per
     * tick, and slows the boomerang as it nears the point.
     */
    private class_243 guidedSteer(class_3218 level, class_1309 owner, class_243 vel) {
        class_243 toTarget = crosshairTarget(level, owner).method_1020(method_73189());
        double distance = toTarget.method_1033();
        // Within 0.05 of the target the direction is kept as is, which avoids normalizing a
        // near-zero vector.
        if (distance < 0.05) return vel.method_1029().method_1021(this.speed);

        // near is 0 beyond 8 blocks and 1 within 1 block, smoothed in between. At 4.5 blocks near
        // = 3.5/7 = 0.5, so speed is multiplied by 1 − 0.08 × 0.5 = 0.96 and the wanted homing is
        // 0.14 + 0.25 × 0.5 = 0.265.
        double near = class_3532.method_15350(
                (GUIDED_NEAR_DISTANCE - distance) / (GUIDED_NEAR_DISTANCE - 1.0), 0.0, 1.0);
        near = near * near * (3.0 - 2.0 * near);
        this.speed *= 1.0 - (1.0 - GUIDED_NEAR_DRAG) * near;

        double wanted = GUIDED_HOMING + GUIDED_NEAR_PULL * near;
        this.smoothHoming += (wanted - this.smoothHoming) * GUIDED_EASE;

        class_243 heading = vel.method_1029().method_1021(1.0 - this.smoothHoming)
                .method_1019(toTarget.method_1029().method_1021(this.smoothHoming)).method_1029();
        return heading.method_1021(this.speed);
    }

    /**
     * Sends the boomerang away from the victim's center, turned by a random angle within ±0.7
     * radians, at a speed of at least 0.8. When the boomerang sits almost exactly at the center,
     * the reversed velocity is used instead.
     */
    private class_243 deflectOff(class_1309 victim, class_243 vel) {
        class_243 away = method_73189().method_1020(victim.method_5829().method_1005());
        if (away.method_1027() < 1e-4) away = vel.method_1021(-1.0);
        class_243 dir = away.method_1029().method_1024(
                (float) ((this.field_5974.method_43058() - 0.5) * 1.4)).method_1029();
        this.speed = Math.max(this.speed, 0.8);
        return dir.method_1021(this.speed);
    }

    private void playSpinSound(class_3218 level, boolean inWater) {
        // The sound plays every 3rd tick above speed 1.1 and every 5th otherwise, and never in
        // water. Pitch scales with speed: at 1.6 it is 0.65 + 0.55 = 1.2, with ±0.03 jitter.
        // Volume at speed 1.3 is 0.28, clamped to 0.2..0.4.
        int interval = this.speed > 1.1 ? 3 : 5;
        if (this.age % interval != 0 || inWater) return;
        float pitch = (float) class_3532.method_15350(0.65 + 0.55 * (this.speed / RETURN_MAX_SPEED), 0.6, 1.6)
                + (this.field_5974.method_43057() - 0.5f) * 0.06f;
        float volume = (float) class_3532.method_15350(0.15 + 0.1 * this.speed, 0.2, 0.4);
        level.method_43128(null, method_23317(), method_23318(), method_23321(),
                BoomerangMod.SPIN, class_3419.field_15248, volume, pitch);
    }

    /**
     * Lava ignites any boomerang but the stick and water ones.
     */
    private boolean updateFluids(class_3218 level) {
        // Samples fluids only at the block containing the entity's position.
        class_2338 here = class_2338.method_49638(method_73189());
        boolean inWater = level.method_8316(here).method_15767(class_3486.field_15517);
        boolean inLava = level.method_8316(here).method_15767(class_3486.field_15518);

        // Lava ignites once, with the sound only on that change, but emits particles every tick
        // the boomerang stays inside.
        if (inLava) {
            if (!this.burning && !this.isStick && !this.isWater) {
                this.burning = true;
                level.method_43128(null, method_23317(), method_23318(), method_23321(),
                        class_3417.field_15013, class_3419.field_15248, 0.7f, 1.0f);
            }
            level.method_65096(class_2398.field_11239, method_23317(), method_23318(), method_23321(),
                    6, 0.2, 0.2, 0.2, 0.1);
        }

        this.wet = inWater || level.method_8520(here);

        // The splash sound and burst play only on the tick the in-water state changes.
        if (inWater != this.wasInWater) {
            splash(level, inWater ? BoomerangMod.SPLASH : BoomerangMod.SPLASH_OUT);
            this.wasInWater = inWater;
        }

        if (inWater) {
            level.method_65096(class_2398.field_11247, method_23317(), method_23318(), method_23321(),
                    5, 0.25, 0.15, 0.25, 0.0);
        }
        return inWater;
    }

    /**
     * Ignites when any of three points along the next step touches the tagged block, but never in
     * water or for the water boomerang. The ice boomerang turns to steam instead. The fire boomerang
     * is never put out.
     */
    private void updateFire(class_3218 level, class_1309 owner, boolean inWater) {
        // Fire is caught only from tagged blocks between the position and position + velocity. The
        // ice variant converts to the plain boomerang instead and returns, so the checks below do
        // not run this tick.
        boolean canCatchFire = !inWater && !this.isWater;

        if (!this.burning && canCatchFire && passesThroughFire(level, method_73189(),
                method_73189().method_1019(method_18798()))) {
            if (this.isIce) {
                turnToSteam(level, owner, method_73189());
                return;
            }
            this.burning = true;
            level.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_15013, class_3419.field_15248, 0.6f, 1.2f);
            level.method_65096(class_2398.field_11240, method_23317(), method_23318(), method_23321(),
                    20, 0.2, 0.2, 0.2, 0.05);
        }
        // Only water fluid extinguishes; being wet from method_8520 alone does not.
        if (this.burning && inWater && !this.isFire) {
            this.burning = false;
            level.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_15102, class_3419.field_15248, 0.6f, 1.0f);
            level.method_65096(class_2398.field_11237, method_23317(), method_23318(), method_23321(),
                    8, 0.2, 0.2, 0.2, 0.02);
        }

        if (this.burning) {
            level.method_65096(class_2398.field_11240, method_23317(), method_23318(), method_23321(),
                    2, 0.15, 0.1, 0.15, 0.01);
            if (this.age % 3 == 0) {
                level.method_65096(class_2398.field_11251, method_23317(), method_23318(), method_23321(),
                        1, 0.1, 0.1, 0.1, 0.0);
            }
        }
    }

    private boolean passesThroughFire(class_3218 level, class_243 from, class_243 to) {
        // Samples three points of the step (start, midpoint, end), each as a 0.6 cube checked
        // against every block position its corners span. A fast step is still covered: a 1.3-long
        // step is sampled every 0.65 blocks.
        class_243[] points = {from, from.method_1019(to).method_1021(0.5), to};
        for (class_243 point : points) {
            class_238 box = class_238.method_30048(point, 0.6, 0.6, 0.6);
            for (class_2338 pos : class_2338.method_10097(
                    class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321),
                    class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324))) {
                if (level.method_8320(pos).method_26164(class_3481.field_21952)) return true;
            }
        }
        return false;
    }

    private void spawnTrail(class_3218 level, class_1309 owner) {
        // Trail particles are throttled by age. Guided emits every 2nd tick, and the wet ender
        // trail every 2nd and every 3rd tick; a dry ender boomerang emits every tick.
        if (this.isGuided && this.age % 2 == 0) {
            level.method_65096(class_2398.field_11207, method_23317(), method_23318(), method_23321(),
                    1, 0.1, 0.05, 0.1, 0.0);
        }
        if (this.isEnder) {
            if (this.wet) {
                if (this.age % 2 == 0) {
                    level.method_65096(class_2398.field_11214, method_23317(), method_23318(), method_23321(), 1, 0.2, 0.1, 0.2, 0.05);
                }
                if (this.age % 3 == 0) {
                    level.method_65096(class_2398.field_11251, method_23317(), method_23318(), method_23321(), 1, 0.15, 0.1, 0.15, 0.01);
                }
            } else {
                level.method_65096(class_2398.field_11214, method_23317(), method_23318(), method_23321(), 4, 0.2, 0.1, 0.2, 0.1);
                level.method_65096(class_2398.field_11249, method_23317(), method_23318(), method_23321(), 1, 0.15, 0.1, 0.15, 0.0);
            }
        }
        if (this.isEcho) echoTrail(level, owner);
        if (this.isWater) waterTrail(level);
    }

    private void splash(class_3218 level, class_3414 sound) {
        level.method_43128(null, method_23317(), method_23318(), method_23321(),
                sound, class_3419.field_15248, 0.5f, 0.9f + this.field_5974.method_43057() * 0.2f);
        level.method_65096(class_2398.field_11202, method_23317(), method_23318(), method_23321(),
                50, 0.25, 0.25, 0.25, 1.0);
    }

    /**
     * Reflects velocity about the face normal with r = v − 2(v·n)n, then scales it by 0.8. For v =
     * (1, 0, 0) hitting a face with n = (−1, 0, 0), v·n = −1, so r = (−1, 0, 0) × 0.8. Scalar
     * speed drops to 80% but never below 0.5.
     */
    private class_243 bounce(class_3218 level, class_1309 owner, class_3965 hit, class_243 vel, boolean inWater) {
        this.bounces++;
        // Non-guided throws always start returning after a bounce; guided throws keep steering
        // toward the crosshair.
        if (!this.isGuided) this.returning = true;
        class_243 normal = new class_243(hit.method_17780().method_10148(),
                hit.method_17780().method_10164(), hit.method_17780().method_10165());
        class_243 reflected = vel.method_1020(normal.method_1021(2.0 * vel.method_1026(normal))).method_1021(0.8);
        this.speed = Math.max(0.5, this.speed * 0.8);

        class_243 p = hit.method_17784();
        // Sound, sparks, light and block presses happen only out of water. Echo particles and a
        // gust happen either way.
        if (!inWater) {
            level.method_43128(null, p.field_1352, p.field_1351, p.field_1350,
                    BoomerangMod.BOUNCE, class_3419.field_15248, 0.25f,
                    0.9f + this.field_5974.method_43057() * 0.2f);
            level.method_65096(class_2398.field_11205, p.field_1352, p.field_1351, p.field_1350, 15, 0.25, 0.25, 0.25, 1.0);
            sparks(level, p, normal, 10);
            BoomerangMod.flashLight(level, hit.method_17777().method_10093(hit.method_17780()));

            pressButtonOrLever(level, owner, hit);
        }

        if (this.isEcho) {
            level.method_65096(class_2398.field_38004, p.field_1352, p.field_1351, p.field_1350, 8, 0.2, 0.2, 0.2, 0.05);
            level.method_65096(class_2398.field_38002, p.field_1352, p.field_1351, p.field_1350, 4, 0.2, 0.2, 0.2, 0.03);
        }

        if (this.gustLevel > 0) gust(level, p, owner);
        return reflected;
    }

    private void pressButtonOrLever(class_3218 level, class_1309 owner, class_3965 hit) {
        // Only player owners press blocks. The press uses the hit result passed through
        // method_29328 for the position in front of the face.
        if (!(owner instanceof class_1657 player)) return;
        // Buttons and levers have no collision shape: they stand in front of the hit face.
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();
        if (block instanceof class_2269) {
            state.method_55781(level, player, hit.method_29328(pos));
        } else if (block instanceof class_2401) {
            state.method_55781(level, player, hit.method_29328(pos));
            // Flip the lever back a second later if it is still there
            BoomerangMod.schedule(20, () -> {
                class_2680 now = level.method_8320(pos);
                // Flips back only if the position still holds the field_10363 block, so a replaced
                // or broken block is left alone.
                if (now.method_27852(class_2246.field_10363)) {
                    now.method_55781(level, player, hit.method_29328(pos));
                }
            });
        }
    }

    /**
     * Converts the ice variant into the plain boomerang mid-flight. Damage is copied but capped
     * one below what method_7936 returns for the plain stack. setItem then re-reads every variant
     * flag.
     */
    private void turnToSteam(class_3218 level, class_1309 owner, class_243 center) {
        this.isIce = false;
        this.burning = false;

        class_1799 plain = new class_1799(BoomerangMod.BOOMERANG_ITEM);
        plain.method_7974(Math.min(getItem().method_7919(), plain.method_7936() - 1));
        setItem(plain);

        level.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                class_3417.field_15102, class_3419.field_15248, 0.8f, 0.7f);
        level.method_65096(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350,
                28, 0.45, 0.35, 0.45, 0.08);
        level.method_65096(class_2398.field_11237, center.field_1352, center.field_1351, center.field_1350,
                18, 0.35, 0.3, 0.35, 0.03);
        level.method_65096(class_2398.field_28013, center.field_1352, center.field_1351, center.field_1350,
                12, 0.3, 0.25, 0.3, 0.02);
        level.method_65096(class_2398.field_47494, center.field_1352, center.field_1351, center.field_1350,
                1, 0.0, 0.0, 0.0, 0.0);

        // The box is 4 by 3 by 4 around the point. Each alive non-owner gets a 40-tick effect and
        // a push of 0.18 horizontally away from the center plus 0.12 up; the push is skipped for
        // one exactly at the center.
        class_238 area = class_238.method_30048(center, 4.0, 3.0, 4.0);
        for (class_1309 target : level.method_8390(class_1309.class, area,
                e -> e.method_5805() && e != owner && !e.method_7325())) {
            target.method_37222(new class_1293(class_1294.field_5909, 40, 0), owner);
            class_243 away = target.method_5829().method_1005().method_1020(center);
            if (away.method_1027() > 1e-6) {
                class_243 push = away.method_1029().method_1021(0.18);
                target.method_5762(push.field_1352, 0.12, push.field_1350);
            }
        }
    }

    /**
     * Resolves one entity hit in order: cosmetic effects, then damage from a player or entity
     * source. Knockback and variant effects follow only if the damage is accepted. A gust comes
     * next, and finally either the stick is passed or wear is counted.
     */
    private void hit(class_3218 level, class_1309 owner, class_1309 victim, class_243 vel) {
        this.hitCooldown = HIT_COOLDOWN;
        class_243 p = victim.method_5829().method_1005();

        level.method_43128(null, p.field_1352, p.field_1351, p.field_1350,
                BoomerangMod.HIT, class_3419.field_15248, 1.0f, 1.0f);
        level.method_65096(class_2398.field_11227, p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        level.method_65096(class_2398.field_11205, method_23317(), method_23318(), method_23321(), 15, 0.25, 0.25, 0.25, 1.0);
        class_243 sparkDirection = vel.method_1027() > 1e-6 ? vel.method_1029().method_1021(-1.0) : new class_243(0.0, 1.0, 0.0);
        sparks(level, method_73189(), sparkDirection, 14);

        BoomerangMod.flashLight(level, class_2338.method_49638(method_73189()));

        class_1282 source = owner instanceof class_1657 player
                ? level.method_48963().method_48802(player)
                : level.method_48963().method_48811(this, owner);
        // Damage is base × variant multiplier + sharpness bonus. A dry water boomerang with
        // sharpness 3 deals 5 × 0.7 + 0.5 × 3 + 0.5 = 5.5. The stick ignores sharpness and applies
        // no effect.
        float damage = this.isStick ? STICK_DAMAGE : DAMAGE;
        if (this.isEnder && this.wet) damage *= ENDER_WET_DAMAGE;
        if (this.isWater) damage *= this.wet ? WATER_WET_DAMAGE : WATER_DRY_DAMAGE;
        if (this.sharpnessLevel > 0 && !this.isStick) damage += 0.5f * this.sharpnessLevel + 0.5f;
        // Fire is set before the damage call, whether or not the damage is accepted.
        if (this.burning) victim.method_5639(4);

        if (victim.method_64397(level, source, damage)) {
            double knockback = 0.5 + 0.35 * this.impactLevel;
            if (this.isWater) knockback *= this.wet ? 1.3 : 0.7;
            // Knockback strength is 0.5 + 0.35 × impact, aimed opposite the horizontal velocity.
            // Impact 2 gives 1.2, which a wet water boomerang raises to 1.56.
            victim.method_6005(knockback, -vel.field_1352, -vel.field_1350);
            if (!this.isStick) victim.method_37222(new class_1293(class_1294.field_5911, WEAKNESS_TICKS, WEAKNESS_LEVEL), owner);
            if (this.isIce) {
                victim.method_37222(new class_1293(class_1294.field_5909, 100, 1), owner);
                level.method_65096(class_2398.field_28013, p.field_1352, p.field_1351, p.field_1350, 18, 0.3, 0.4, 0.3, 0.03);
            }
            // A dry ender boomerang always warps the victim; a wet one does so with probability
            // 0.35.
            if (this.isEnder && (!this.wet || this.field_5974.method_43058() < ENDER_WET_WARP_CHANCE)) {
                warp(level, victim);
            }
            if (this.isEcho) echoStrike(level, owner, victim, p);
            if (this.isWater) {
                level.method_65096(class_2398.field_11202, p.field_1352, p.field_1351, p.field_1350,
                        this.wet ? 40 : 10, 0.3, 0.4, 0.3, 1.0);
            }
        }

        if (this.gustLevel > 0) gust(level, p, owner);

        // A stick hitting a player is handed over and the entity removed. Any other hit adds one
        // wear point and keeps speed at no less than 0.7.
        if (this.isStick && victim instanceof class_1657 victimPlayer) {
            passStick(level, victimPlayer);
        } else {
            this.wear++;
            this.speed = Math.max(this.speed, 0.7);
        }
    }

    private void passStick(class_3218 level, class_1657 victim) {
        // Gives a copy of the stack to the victim player: into the main hand if that is empty,
        // else into the inventory, else dropped. The entity is then removed, ending the flight
        // without a catch.
        class_1799 stack = getItem().method_7972();
        if (victim.method_6047().method_7960()) {
            victim.method_6122(class_1268.field_5808, stack);
        } else if (!victim.method_31548().method_7394(stack)) {
            victim.method_7328(stack, false);
        }
        level.method_43128(null, victim.method_23317(), victim.method_23318(), victim.method_23321(),
                BoomerangMod.CATCH, class_3419.field_15248, 1.0f, 1.3f);
        level.method_65096(class_2398.field_11211, victim.method_23317(), victim.method_23318() + 1.0, victim.method_23321(),
                12, 0.4, 0.6, 0.4, 0.0);
        method_31472();
    }

    private void gust(class_3218 level, class_243 center, class_1309 owner) {
        // Level 2 gives radius 4 and strength 0.71, so a target 2 blocks away gets falloff 0.5, a
        // push of 0.355 and 0.15 extra upward. The search box side is twice the radius, reaching
        // radius blocks in each direction. class_1541 entities get 1.35× strength and a larger
        // upward kick.
        double radius = 2.5 + 0.75 * this.gustLevel;
        double strength = 0.35 + 0.18 * this.gustLevel;
        class_238 area = class_238.method_30048(center, radius * 2, radius * 2, radius * 2);
        for (class_1309 target : level.method_8390(class_1309.class, area,
                e -> e.method_5805() && e != owner && !e.method_7325())) {
            class_243 away = target.method_5829().method_1005().method_1020(center);
            if (away.method_1027() < 1e-6) away = new class_243(0, 0.15, 0);
            // Falloff never drops below 0.15, so entities in the box corners beyond the radius are
            // still pushed.
            double falloff = Math.max(0.15, 1.0 - away.method_1033() / radius);
            class_243 push = away.method_1029().method_1021(strength * falloff);
            target.method_5762(push.field_1352, 0.15 + push.field_1351, push.field_1350);
        }
        for (class_1541 tnt : level.method_8390(class_1541.class, area, class_1297::method_5805)) {
            class_243 away = tnt.method_73189().method_1020(center);
            if (away.method_1027() < 1e-6) away = new class_243(0, 0.2, 0);
            double falloff = Math.max(0.2, 1.0 - away.method_1033() / radius);
            class_243 push = away.method_1029().method_1021(strength * 1.35 * falloff);
            tnt.method_5762(push.field_1352, 0.22 + push.field_1351, push.field_1350);
            tnt.field_6037 = true;
        }
        level.method_65096(class_2398.field_47494, center.field_1352, center.field_1351, center.field_1350,
                1, 0.0, 0.0, 0.0, 0.0);
        level.method_65096(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350,
                12, 0.3, 0.2, 0.3, 0.08);
    }

    private void warp(class_3218 level, class_1309 victim) {
        // Players are never moved. Up to 8 random spots within ±4 blocks horizontally and −1..+1
        // vertically are tried until method_6082 accepts one. Departure particles always show;
        // arrival effects appear only on success.
        if (victim instanceof class_1657 || !victim.method_5805()) return;
        class_243 from = victim.method_5829().method_1005();
        boolean moved = false;
        for (int i = 0; i < 8 && !moved; i++) {
            double x = victim.method_23317() + (this.field_5974.method_43058() - 0.5) * 8.0;
            double y = victim.method_23318() + this.field_5974.method_43048(3) - 1.0;
            double z = victim.method_23321() + (this.field_5974.method_43058() - 0.5) * 8.0;
            moved = victim.method_6082(x, y, z, true);
        }
        level.method_65096(class_2398.field_11214, from.field_1352, from.field_1351, from.field_1350,
                40, 0.3, 0.5, 0.3, 0.6);
        if (moved) {
            class_243 to = victim.method_5829().method_1005();
            level.method_65096(class_2398.field_11214, to.field_1352, to.field_1351, to.field_1350,
                    40, 0.3, 0.5, 0.3, 0.6);
            level.method_43128(null, to.field_1352, to.field_1351, to.field_1350,
                    class_3417.field_14879, class_3419.field_15248, 0.8f, 1.1f);
        }
    }

    private void echoTrail(class_3218 level, class_1309 owner) {
        // Emits a trail particle every tick and a denser puff every 4th tick. Every 20th tick it
        // pulses: a sound, 16 particles at 22.5-degree steps in a horizontal ring, and a 50-tick
        // effect on living non-owner entities within 10 blocks of the box.
        level.method_65096(class_2398.field_38002, method_23317(), method_23318(), method_23321(),
                1, 0.12, 0.05, 0.12, 0.01);
        if (this.age % 4 == 0) {
            level.method_65096(class_2398.field_38004, method_23317(), method_23318(), method_23321(),
                    2, 0.2, 0.1, 0.2, 0.02);
        }
        if (this.age % ECHO_PULSE_EVERY != 0) return;

        level.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_28081, class_3419.field_15248, 0.6f, 0.8f);
        for (int i = 0; i < 16; i++) {
            double angle = i * (Math.PI * 2.0 / 16.0);
            // Count 0 makes the three offsets act as the particle's motion, here the unit ring
            // direction at speed 0.18.
            level.method_65096(class_2398.field_38002, method_23317(), method_23318(), method_23321(),
                    0, Math.cos(angle), 0.0, Math.sin(angle), 0.18);
        }

        class_238 area = method_5829().method_1014(ECHO_PULSE_RADIUS);
        for (class_1309 target : level.method_8390(class_1309.class, area,
                e -> e.method_5805() && e != owner && !e.method_7325() && !(e instanceof class_1531))) {
            target.method_37222(new class_1293(class_1294.field_5912, 50, 0), owner);
        }
    }

    private void echoStrike(class_3218 level, class_1309 owner, class_1309 victim, class_243 p) {
        // Adds sonic damage after the main hit in the same tick, with field_6008 zeroed just
        // before this second damage call. The effect is applied only if the victim is still alive
        // afterwards.
        if (victim.method_5805()) {
            victim.field_6008 = 0;
            victim.method_64397(level, level.method_48963().method_48821(owner), ECHO_SONIC_DAMAGE);
        }
        if (victim.method_5805()) {
            victim.method_37222(new class_1293(class_1294.field_38092, 60, 0), owner);
        }
        level.method_65096(class_2398.field_38908, p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
        level.method_65096(class_2398.field_38002, p.field_1352, p.field_1351, p.field_1350, 12, 0.3, 0.4, 0.3, 0.06);
        level.method_65096(class_2398.field_38004, p.field_1352, p.field_1351, p.field_1350, 10, 0.3, 0.4, 0.3, 0.05);
        level.method_43128(null, p.field_1352, p.field_1351, p.field_1350,
                class_3417.field_38830, class_3419.field_15248, 0.35f, 1.6f);
    }

    private void waterTrail(class_3218 level) {
        // The wet trail emits every tick, with extra particles every 4th tick; the dry trail emits
        // one particle every 3rd tick.
        if (this.wet) {
            level.method_65096(class_2398.field_18306, method_23317(), method_23318(), method_23321(),
                    3, 0.2, 0.1, 0.2, 0.0);
            level.method_65096(class_2398.field_11202, method_23317(), method_23318(), method_23321(),
                    2, 0.2, 0.1, 0.2, 0.3);
            if (this.age % 4 == 0) {
                level.method_65096(class_2398.field_11222, method_23317(), method_23318(), method_23321(),
                        2, 0.2, 0.1, 0.2, 0.0);
            }
        } else if (this.age % 3 == 0) {
            level.method_65096(class_2398.field_11232, method_23317(), method_23318(), method_23321(),
                    1, 0.15, 0.05, 0.15, 0.0);
        }
    }

    private void sparks(class_3218 level, class_243 at, class_243 normal, int count) {
        // Each spark flies along 0.7 × normal + 0.8 × a random unit vector, normalized, at a speed
        // of 0.3 to 0.65. It starts 0.1 out from the surface, so the spray leans away from the
        // face.
        for (int i = 0; i < count; i++) {
            class_243 random = new class_243(
                    this.field_5974.method_43059(),
                    this.field_5974.method_43059(),
                    this.field_5974.method_43059()).method_1029();
            class_243 dir = normal.method_1021(0.7).method_1019(random.method_1021(0.8)).method_1029();
            double sparkSpeed = 0.3 + this.field_5974.method_43058() * 0.35;
            level.method_65096(BoomerangMod.SPARK_PARTICLE,
                    at.field_1352 + normal.field_1352 * 0.1, at.field_1351 + normal.field_1351 * 0.1,
                    at.field_1350 + normal.field_1350 * 0.1,
                    0, dir.field_1352 * sparkSpeed, dir.field_1351 * sparkSpeed, dir.field_1350 * sparkSpeed, 1.0);
        }
    }

    private void cutGrass(class_3218 level, class_1309 owner) {
        // Breaks any of the four listed block types in the 3×3×3 cube around the boomerang, but
        // only where method_8505 allows the owner.
        class_2338 center = class_2338.method_49638(method_73189());
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-1, -1, -1), center.method_10069(1, 1, 1))) {
            class_2680 state = level.method_8320(pos);
            boolean cuttable = state.method_27852(class_2246.field_10479)
                    || state.method_27852(class_2246.field_10214)
                    || state.method_27852(class_2246.field_10597)
                    || state.method_27852(class_2246.field_10583);
            if (cuttable && level.method_8505(owner, pos)) {
                level.method_8651(pos.method_10062(), true, owner);
            }
        }
    }

    private void pullItems(class_3218 level) {
        // Pulls dropped items toward the boomerang at half their distance per tick, capped at 0.8.
        // An item 1 block away moves 0.5, and one 2 blocks away moves 0.8. Items in the box
        // corners beyond the radius, and items almost at the center, are skipped.
        double radius = PICKUP_RADIUS + PICKUP_RADIUS_PER_MAGNET_LEVEL * this.magnetLevel;
        class_238 area = class_238.method_30048(method_73189(), radius * 2, radius * 2, radius * 2);
        for (class_1542 item : level.method_18467(class_1542.class, area)) {
            class_243 toBoomerang = method_73189().method_1020(item.method_73189());
            double distance = toBoomerang.method_1033();
            if (distance < 0.01 || distance > radius) continue;
            item.method_18799(toBoomerang.method_1029().method_1021(Math.min(distance * 0.5, 0.8)));
            item.field_6037 = true;
        }
    }

    private void catchBoomerang(class_3218 level, class_1309 owner) {
        // A burning boomerang deals 2 damage and 2 of fire to the owner on the catch.
        if (this.burning) {
            owner.method_64397(level, level.method_48963().method_48794(), 2.0f);
            owner.method_5639(2);
        }
        level.method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
                BoomerangMod.CATCH, class_3419.field_15248, 1.0f, 0.95f + this.field_5974.method_43057() * 0.1f);
        if (this.isEnder) {
            level.method_65096(class_2398.field_11214, owner.method_23317(), owner.method_23318() + 1.0, owner.method_23321(),
                    30, 0.3, 0.5, 0.3, 0.5);
            level.method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
                    class_3417.field_14879, class_3419.field_15248, 0.5f, 1.4f);
        }
        if (this.isEcho) {
            level.method_65096(class_2398.field_38002, owner.method_23317(), owner.method_23318() + 1.0, owner.method_23321(),
                    10, 0.3, 0.5, 0.3, 0.04);
            level.method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
                    class_3417.field_28081, class_3419.field_15248, 0.5f, 1.2f);
        }
        // With item return on, the worn copy goes to a player's main hand if empty, else the
        // inventory, else is dropped. Non-player owners get the stack dropped from this entity. A
        // stack emptied by wear is not returned.
        if (this.givesItemBack) {
            class_1799 stack = wornItem(level, owner);
            if (stack.method_7960()) {
                method_31472();
                return;
            }
            if (owner instanceof class_1657 player) {
                if (player.method_6047().method_7960()) {
                    player.method_6122(class_1268.field_5808, stack);
                } else if (!player.method_31548().method_7394(stack)) {
                    player.method_7328(stack, false);
                }
            } else {
                method_5775(level, stack);
            }
        }
        method_31472();
    }

    private void giveUp(class_3218 level, class_1297 ownerEntity) {
        // Ends a flight that has no usable owner by dropping the worn copy where the boomerang is.
        // ownerEntity may be null or a non-living entity here.
        if (this.givesItemBack) {
            class_1799 stack = wornItem(level, ownerEntity);
            if (!stack.method_7960()) method_5775(level, stack);
        }
        method_31472();
    }

    private class_1799 wornItem(class_3218 level, class_1297 ownerEntity) {
        // Copies the stack and applies all accumulated wear at once through method_7956 when the
        // item is damageable. For example, two hits after launch give wear 3. The player argument
        // is set only for a class_3222 owner.
        class_1799 stack = getItem().method_7972();
        if (this.wear > 0 && stack.method_7963()) {
            class_3222 player = ownerEntity instanceof class_3222 p ? p : null;
            stack.method_7956(this.wear, level, player, item -> {});
            // When wear empties the copy, an effect plays where the boomerang is, and the empty
            // stack tells callers to give nothing back.
            if (stack.method_7960()) {
                level.method_43128(null, method_23317(), method_23318(), method_23321(),
                        BoomerangMod.HIT, class_3419.field_15248, 0.8f, 0.5f);
                level.method_65096(class_2398.field_11203, method_23317(), method_23318(), method_23321(),
                        12, 0.25, 0.25, 0.25, 0.05);
                level.method_65096(class_2398.field_11205, method_23317(), method_23318(), method_23321(),
                        15, 0.3, 0.3, 0.3, 0.4);
            }
        }
        return stack;
    }
}
