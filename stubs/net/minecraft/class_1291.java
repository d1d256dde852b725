// Stand-in for Minecraft's StatusEffect (intermediary class_1291): the kind of an effect.
package net.minecraft;

public class class_1291 {
}
