// Stand-in for Minecraft's LightBlock (intermediary class_6089): an invisible block with a light level.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2769<Integer> field_31187 = new class_2769<>();

    public class_6089() {
        super(false, false, null);
        defaultState = defaultState.method_11657(field_31187, 15);
    }
}
