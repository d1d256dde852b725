// Stand-in for Minecraft's TrackedData (intermediary class_2940): a key into the data tracker.
package net.minecraft;

public class class_2940<T> {
}
