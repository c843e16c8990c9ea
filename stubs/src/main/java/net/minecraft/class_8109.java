// Stand-in for Minecraft 1.20.1: DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() { return new class_1282(null); }
    public class_1282 method_48802(class_1657 player) { return new class_1282(player); }
}
