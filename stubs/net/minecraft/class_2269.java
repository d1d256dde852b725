// Stand-in for Minecraft's ButtonBlock (intermediary class_2269): a use presses it.
package net.minecraft;

public class class_2269 extends class_2248 {
    public class_2269() {
        super(false, true, null);
        defaultState = defaultState.method_11657(class_2741.field_12484, false);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(class_2741.field_12484)) return class_1269.field_21466;
        // It stays pressed: no sound, neighbor update or timed release as in the game.
        world.method_8652(pos, state.method_11657(class_2741.field_12484, true), 3);
        return class_1269.field_5812;
    }
}
