// Stand-in for Minecraft's FluidState (intermediary class_3610): the fluid tag of a block, if any.
package net.minecraft;

public class class_3610 {
    private final class_6862 fluid;

    class_3610(class_6862 fluid) { this.fluid = fluid; }

    public boolean method_15767(class_6862 tag) { return tag == fluid; }
}
