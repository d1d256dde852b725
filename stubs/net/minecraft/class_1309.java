// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, effects, hands, knockback.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0f;
    public int field_6008;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    @Override
    public void method_5773() {
        // Velocity never moves the entity here, unlike the game, where a living entity travels
        // each tick.
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = health; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /** Refused while the last hit is still fresh (timeUntilRegen above 10). */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // A stronger hit during the cooldown is refused too, while the game deals the difference
        // over the last damage taken.
        if (!method_5805() || field_6008 > 10) return false;
        health = Math.max(0, health - amount);
        field_6008 = 20;
        return true;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }

    /** Halves the velocity and pushes away from the (x, z) direction, as the game does on the ground. */
    public void method_6005(double strength, double x, double z) {
        // The game first scales strength by knockback resistance, but this stub uses it as given.
        if (strength <= 0) return;
        class_243 v = method_18798();
        class_243 d = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18799(new class_243(v.field_1352 / 2 - d.field_1352, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - d.field_1350));
    }

    /** Moves there unless the feet or head block is solid. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        class_2338 feet = class_2338.method_49637(x, y, z);
        if (method_73183().method_8320(feet).method_26204().collides
                || method_73183().method_8320(feet.method_10069(0, 1, 0)).method_26204().collides) return false;
        method_5814(x, y, z);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
}
