// Stand-in for Minecraft's World (intermediary class_1937): blocks, entities, raycasts and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    /** A sound that was asked for: nothing is heard. */
    public record Sound(class_3414 sound, double x, double y, double z) {}

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    /** The weather a scene sets. */
    public boolean raining;
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();
    private final class_5455 registryManager = new class_5455();

    /**
     * Always false, so code here runs its server path.
     */
    public boolean method_8608() { return false; }
    public class_5819 method_8409() { return random; }
    public class_8109 method_48963() { return damageSources; }
    public class_5455 method_30349() { return registryManager; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Flags are ignored: no neighbor updates or light changes. It returns true even when the state
     * is unchanged, where the game returns false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * The drop flag and the breaker are ignored: no drops and no break effects, unlike the game.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        if (method_8320(pos).method_26215()) return false;
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_8477(class_2338 pos) { return true; }
    public boolean method_8505(class_1297 entity, class_2338 pos) { return true; }
    public class_3610 method_8316(class_2338 pos) { return new class_3610(method_8320(pos).method_26204().fluid); }
    /**
     * Only the scene's flag is read, where the game also checks the sky above the position and the
     * biome's precipitation.
     */
    public boolean method_8520(class_2338 pos) { return raining; }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }

    /** Walks the voxels from start to end and stops at the first block the shape type sees. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 start = ctx.start, d = ctx.end.method_1020(ctx.start);
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] dir = {d.field_1352, d.field_1351, d.field_1350};
        int[] cell = {(int) Math.floor(s[0]), (int) Math.floor(s[1]), (int) Math.floor(s[2])};
        class_2350[][] faces = {{class_2350.field_11034, class_2350.field_11039},
                {class_2350.field_11036, class_2350.field_11033}, {class_2350.field_11035, class_2350.field_11043}};
        double[] tMax = new double[3], tDelta = new double[3];
        int[] step = new int[3];
        int major = 0;
        for (int i = 0; i < 3; i++) {
            step[i] = (int) Math.signum(dir[i]);
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dir[i]);
            double frac = s[i] - cell[i];
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : tDelta[i] * (step[i] > 0 ? 1.0 - frac : frac);
            if (Math.abs(dir[i]) > Math.abs(dir[major])) major = i;
        }
        class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
        if (d.method_1027() > 0 && ctx.sees(method_8320(pos))) {
            // Starting inside a block: a hit at the start, on the side facing back along the ray.
            return new class_3965(start, faces[major][dir[major] > 0 ? 1 : 0], pos, false);
        }
        while (d.method_1027() > 0) {
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            double t = tMax[axis];
            if (t > 1.0) break;
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
            pos = new class_2338(cell[0], cell[1], cell[2]);
            if (ctx.sees(method_8320(pos))) {
                // Entering through the face that looks back at the start.
                return new class_3965(start.method_1019(d.method_1021(t)), faces[axis][step[axis] > 0 ? 1 : 0], pos, false);
            }
        }
        return new class_3965(ctx.end, faces[major][dir[major] > 0 ? 0 : 1], class_2338.method_49638(ctx.end), true);
    }

    /**
     * Always added and true, even for an entity already in the list, where the server world
     * refuses a duplicate id.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = method_8390(class_1297.class, box, predicate);
        found.remove(except);
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (!e.method_31481() && type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }
}
