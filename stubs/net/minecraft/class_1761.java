// Stand-in for Minecraft's ItemGroup (intermediary class_1761): the mod only names its key.
package net.minecraft;

public class class_1761 {
}
