// Stand-in for Minecraft's WriteView (intermediary class_11372): a plain in-memory map of values.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    final Map<String, Object> values = new HashMap<>();

    public <T> void method_71468(String key, Codec<T> codec, T value) { values.put(key, value); }
    public void method_71472(String key, boolean value) { values.put(key, value); }
    public void method_71465(String key, int value) { values.put(key, value); }
}
