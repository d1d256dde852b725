// Stand-in for Minecraft's SpawnGroup (intermediary class_1311): only what the mod calls.
package net.minecraft;

public enum class_1311 {
    field_17715
}
