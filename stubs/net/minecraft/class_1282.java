// Stand-in for Minecraft's DamageSource (intermediary class_1282): nothing reads its kind here.
package net.minecraft;

public class class_1282 {
}
