// Stand-in for Fabric Loader's FabricLoader: makes the entrypoints fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Only the one fabric.mod.json the class loader finds is read, while Fabric Loader gathers
        // entrypoints from every loaded mod.
        try (Reader reader = new InputStreamReader(
                FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonArray names = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
            List<T> entrypoints = new ArrayList<>();
            if (names != null) {
                for (JsonElement name : names) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
            return entrypoints;
        } catch (Exception e) {
            throw new IllegalStateException("Could not make the '" + key + "' entrypoints", e);
        }
    }
}
