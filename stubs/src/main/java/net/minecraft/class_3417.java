// Stand-in for Minecraft 1.20.1: SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15152 = new class_3414();
    public static final class_3414 field_14670 = new class_3414();
    public static final class_3414 field_14792 = new class_3414();
    public static final class_3414 field_40073 = new class_3414();
}
