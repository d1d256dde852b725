// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): only what the mod calls.
package net.minecraft;

public class class_2398 {
    /**
     * Every type here is a plain type with alwaysShow false, which the constructor drops, and none
     * is registered under an id as the game's are.
     */
    public static final class_2400 field_11202 = new class_2400(false);
    public static final class_2400 field_11203 = new class_2400(false);
    public static final class_2400 field_11204 = new class_2400(false);
    public static final class_2400 field_11205 = new class_2400(false);
    public static final class_2400 field_11207 = new class_2400(false);
    public static final class_2400 field_11211 = new class_2400(false);
    public static final class_2400 field_11214 = new class_2400(false);
    public static final class_2400 field_11222 = new class_2400(false);
    public static final class_2400 field_11227 = new class_2400(false);
    public static final class_2400 field_11232 = new class_2400(false);
    public static final class_2400 field_11237 = new class_2400(false);
    public static final class_2400 field_11239 = new class_2400(false);
    public static final class_2400 field_11240 = new class_2400(false);
    public static final class_2400 field_11247 = new class_2400(false);
    public static final class_2400 field_11249 = new class_2400(false);
    public static final class_2400 field_11251 = new class_2400(false);
    public static final class_2400 field_18306 = new class_2400(false);
    public static final class_2400 field_28013 = new class_2400(false);
    public static final class_2400 field_38002 = new class_2400(false);
    public static final class_2400 field_38004 = new class_2400(false);
    public static final class_2400 field_38908 = new class_2400(false);
    public static final class_2400 field_47494 = new class_2400(false);
}
