// Stand-in for Minecraft's ReadView (intermediary class_11368): reads what a WriteView holds.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;

public class class_11368 {
    final Map<String, Object> values;

    public class_11368(class_11372 written) { this.values = written.values; }

    /**
     * Ignores the codec; the game decodes the stored data with it.
     */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_71426(String key, Codec<T> codec) { return Optional.ofNullable((T) values.get(key)); }
    public boolean method_71433(String key, boolean fallback) { return (Boolean) values.getOrDefault(key, fallback); }
    public int method_71424(String key, int fallback) { return (Integer) values.getOrDefault(key, fallback); }
}
