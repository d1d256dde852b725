// Stand-in for Minecraft's TagKey (intermediary class_6862): a named tag.
package net.minecraft;

public class class_6862 {
    private final class_2960 id;

    public class_6862(class_2960 id) { this.id = id; }

    @Override
    public String toString() { return "#" + id; }
}
