// Stand-in for Mojang DataFixerUpper's Codec: the in-memory save views store values as they are.
package com.mojang.serialization;

public interface Codec<T> {
}
