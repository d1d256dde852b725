// Stand-in for Fabric API's ParticleFactoryRegistry: keeps the factory made for each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1058;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    public final Map<class_2400, class_707<class_2400>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    /** The factory gets the sprites that assets/<ns>/particles/<path>.json names for the type. */
    public void register(class_2400 type, PendingParticleFactory<class_2400> constructor) {
        List<class_1058> sprites = new ArrayList<>();
        // Sprites are read lazily from the classpath particle JSON on the first getSprites call
        // and cached in this list, while Fabric API hands the factory sprites taken from the
        // game's particle atlas.
        factories.put(type, constructor.create(() -> {
            if (sprites.isEmpty()) sprites.addAll(load(class_7923.field_41180.method_10221(type)));
            return sprites;
        }));
    }

    private static List<class_1058> load(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        try (Reader reader = new InputStreamReader(
                ParticleFactoryRegistry.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            List<class_1058> sprites = new ArrayList<>();
            for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                String[] parts = texture.getAsString().split(":", 2);
                sprites.add(new class_1058(class_2960.method_60655(parts[0], parts[1])));
            }
            return sprites;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
