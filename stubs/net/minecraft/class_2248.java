// Stand-in for Minecraft's Block (intermediary class_2248): its shape, fluid and tags.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public class class_2248 {
    final boolean collides, outline;
    final class_6862 fluid;
    final Set<class_6862> tags;
    protected class_2680 defaultState = new class_2680(this, Map.of());

    /** collides: has a collision shape; outline: has an outline (any block that collides has one). */
    public class_2248(boolean collides, boolean outline, class_6862 fluid, class_6862... tags) {
        this.collides = collides;
        this.outline = outline || collides;
        this.fluid = fluid;
        this.tags = Set.of(tags);
    }

    public class_2680 method_9564() { return defaultState; }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }
}
