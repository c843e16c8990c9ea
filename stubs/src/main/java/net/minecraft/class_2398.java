// Stand-in for Minecraft 1.20.1: ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_22246 = new class_2394();
    public static final class_2394 field_11236 = new class_2394();
    public static final class_2394 field_11215 = new class_2394();
    public static final class_2394 field_11221 = new class_2394();
}
