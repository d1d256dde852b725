// Stand-in for Minecraft's Registry (intermediary class_2378): a plain map from id to value.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    /** For data-driven registries: makes the entry for an id the data holds, else null. */
    private final Function<class_2960, T> loader;

    public class_2378() { this(id -> null); }

    public class_2378(Function<class_2960, T> loader) { this.loader = loader; }

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public T method_10223(class_2960 id) {
        return entries.computeIfAbsent(id, loader);
    }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }

    public Optional<class_6880<T>> method_46746(class_5321<T> key) {
        return Optional.ofNullable(method_10223(key.method_29177())).map(value -> new class_6880<>(key, value));
    }
}
