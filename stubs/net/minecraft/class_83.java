// Stand-in for Minecraft's LootTableEntry (intermediary class_83): an entry that rolls another table.
package net.minecraft;

public class class_83 {
    public final class_5321<class_52> table;

    private class_83(class_5321<class_52> table) { this.table = table; }

    public static class_83 method_428(class_5321<class_52> table) { return new class_83(table); }
}
