// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a key with its value.
package net.minecraft;

public class class_6880<T> {
    final class_5321<T> key;
    private final T value;

    class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public T comp_349() { return value; }
}
