// Stand-in for Minecraft's SoundEvents (intermediary class_3417): only what the mod calls.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_15013 = of("item.firecharge.use");
    public static final class_3414 field_15102 = of("block.fire.extinguish");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");
    public static final class_3414 field_28081 = of("block.sculk_sensor.clicking");
    public static final class_3414 field_38830 = of("entity.warden.sonic_boom");

    /**
     * Unlike Minecraft, which registers each sound event, this stub only builds it.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
