// Stand-in for Minecraft's DamageSources (intermediary class_8109): only what the mod calls.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48794() { return new class_1282(); }
    public class_1282 method_48802(class_1657 player) { return new class_1282(); }
    public class_1282 method_48811(class_1297 source, class_1297 attacker) { return new class_1282(); }
    public class_1282 method_48821(class_1297 attacker) { return new class_1282(); }
}
