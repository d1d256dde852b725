// Stand-in for Minecraft's CameraRenderState (intermediary class_12075): nothing the mod reads.
package net.minecraft;

public class class_12075 {
}
