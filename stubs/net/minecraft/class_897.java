// Stand-in for Minecraft's EntityRenderer (intermediary class_897): fills the base render state.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {}

    public abstract S method_55269();

    /** Age with the tick delta, position and light (full bright: no light engine here). */
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_53325 = entity.method_23317();
        state.field_53326 = entity.method_23318();
        state.field_53327 = entity.method_23321();
        state.field_61820 = 0xF000F0;
    }

    /** The base renderer draws nothing more (no name tag or shadow here). */
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {}
}
