// Stand-in for Minecraft's Property (intermediary class_2769): a block-state property.
package net.minecraft;

public class class_2769<T> {
}
