// Stand-in for Minecraft's Properties (intermediary class_2741): the powered property.
package net.minecraft;

public class class_2741 {
    public static final class_2769<Boolean> field_12484 = new class_2769<>();
}
