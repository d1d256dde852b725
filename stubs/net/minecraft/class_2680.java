// Stand-in for Minecraft's BlockState (intermediary class_2680): a block with property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> properties;

    class_2680(class_2248 block, Map<class_2769<?>, Object> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public boolean method_26164(class_6862 tag) { return block.tags.contains(tag); }

    /**
     * A property the state lacks gives null here, where the game throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) { return (T) properties.get(property); }

    /**
     * Adds a property the state lacks, where the game throws.
     */
    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    /** Uses the block at the hit result's block pos, as the game does. */
    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }
}
