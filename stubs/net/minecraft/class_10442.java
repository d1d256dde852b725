// Stand-in for Minecraft's ItemModelManager (intermediary class_10442): fills an item render state.
package net.minecraft;

public class class_10442 {
    public void method_65595(class_10444 state, class_1799 stack, class_811 displayContext, class_1297 entity) {
        state.stack = stack;
        state.displayContext = displayContext;
    }
}
