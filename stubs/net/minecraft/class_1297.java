// Stand-in for Minecraft's Entity (intermediary class_1297): only what the mod calls.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private class_238 box;
    private float yaw, pitch;
    private boolean removed;
    private int fireTicks;
    UUID uuid = UUID.randomUUID();
    public boolean field_5960;
    public boolean field_6037;
    public int field_6012;
    protected final class_5819 field_5974 = new class_5819();
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
        method_5814(0, 0, 0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    /** The base tick: age and burning count. */
    public void method_5773() {
        // Only age and fire time advance here, unlike the game's base tick, which also handles
        // fluids, portals and more.
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    public class_1937 method_73183() { return world; }
    public UUID method_5667() { return uuid; }

    public class_243 method_73189() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        double w = type.method_17685() / 2;
        box = new class_238(x - w, y, z - w, x + w, y + type.method_17686(), z + w);
    }

    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_238 method_5829() { return box; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    protected double eyeHeight() { return type.method_17686() * 0.85; }
    public class_243 method_33571() { return pos.method_1031(0, eyeHeight(), 0); }

    /** The look vector from yaw and pitch, as the game computes it. */
    public class_243 method_5720() {
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_33571();
        // Here tickDelta and includeFluids are ignored, while the game interpolates eye and look
        // by tickDelta and lets includeFluids decide whether fluids stop the ray.
        return world.method_17742(new class_3959(eye, eye.method_1019(method_5720().method_1021(maxDistance)),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
    }

    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }

    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20)); }
    public boolean method_5809() { return fireTicks > 0; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
        world.method_8649(item);
        return item;
    }

    protected void method_5652(class_11372 view) {}
    protected void method_5749(class_11368 view) {}

    /** The host's save: position, motion and id, then the entity's own data. */
    public void method_5647(class_11372 view) {
        // Only position, motion and id are kept, while the game's save also writes rotation, fire,
        // air and more.
        view.values.put("Pos", pos);
        view.values.put("Motion", velocity);
        view.values.put("UUID", uuid);
        method_5652(view);
    }

    /** The host's load, the other way round. */
    public void method_5651(class_11368 view) {
        method_33574((class_243) view.values.get("Pos"));
        velocity = (class_243) view.values.get("Motion");
        uuid = (UUID) view.values.get("UUID");
        method_5749(view);
    }
}
