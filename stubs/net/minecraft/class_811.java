// Stand-in for Minecraft's ItemDisplayContext (intermediary class_811): only what the mod calls.
package net.minecraft;

public enum class_811 {
    field_4315
}
