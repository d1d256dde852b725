// Stand-in for Minecraft's TntEntity (intermediary class_1541): a plain entity.
package net.minecraft;

public class class_1541 extends class_1297 {
    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(class_1299.field_6063, world);
        method_5814(x, y, z);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}
}
