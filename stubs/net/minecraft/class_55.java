// Stand-in for Minecraft's LootPool (intermediary class_55): rolls and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only rolls and entries; Minecraft's pool also has conditions, functions and bonus rolls.
 */
public class class_55 {
    public final class_44 rolls;
    public final List<class_83> entries;

    private class_55(class_44 rolls, List<class_83> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private class_44 rolls = class_44.method_32448(1.0f);
        private final List<class_83> entries = new ArrayList<>();

        public class_56 method_352(class_44 rolls) { this.rolls = rolls; return this; }
        public class_56 method_351(class_83 entry) { entries.add(entry); return this; }
        public class_55 method_355() { return new class_55(rolls, List.copyOf(entries)); }
    }
}
