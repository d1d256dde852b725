// Stand-in for Minecraft's ServerWorld (intermediary class_3218): ticks its entities, records particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Particles that were asked for: nothing is drawn. */
    public record Particle(class_2400 type, double x, double y, double z, int count) {}

    public final List<Particle> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        server.worlds.add(this);
    }

    public <T extends class_2400> int method_65096(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particle(particle, x, y, z, count));
        return 1;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) if (!e.method_31481() && e.method_5667().equals(uuid)) return e;
        return null;
    }

    /** One tick: every live entity, then the removed ones are dropped. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
            if (e instanceof class_1657 player) player.method_7357().method_7903();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
