// Stand-in for Minecraft 1.20.1: StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = new class_1291();
    public static final class_1291 field_5899 = new class_1291();
    public static final class_1291 field_5905 = new class_1291();
    public static final class_1291 field_5910 = new class_1291();
    public static final class_1291 field_5907 = new class_1291();
    public static final class_1291 field_5924 = new class_1291();
}
