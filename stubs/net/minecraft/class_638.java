// Stand-in for Minecraft's ClientWorld (intermediary class_638): a world on the client.
package net.minecraft;

public class class_638 extends class_1937 {
    @Override
    public boolean method_8608() { return true; }
}
