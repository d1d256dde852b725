// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): the data-driven registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the enchantment registry is present, so other keys throw, unlike Minecraft's manager, which
 * holds every data-driven registry.
 */
public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        // Enchantments: minecraft:sharpness, plus each data/<ns>/enchantment/<path>.json on the classpath.
        registries.put(class_7924.field_41265, new class_2378<class_1887>(id ->
                id.equals(class_1893.field_9118.method_29177()) || class_5455.class.getClassLoader().getResource(
                        "data/" + id.method_12836() + "/enchantment/" + id.method_12832() + ".json") != null
                        ? new class_1887() : null));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<E>) registry;
    }
}
