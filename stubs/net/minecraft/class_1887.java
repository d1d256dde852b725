// Stand-in for Minecraft's Enchantment (intermediary class_1887): the mod only names its keys.
package net.minecraft;

public class class_1887 {
}
