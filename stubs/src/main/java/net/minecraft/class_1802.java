// Stand-in for Minecraft 1.20.1: Items (the two the mod names).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8301 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8814 = new class_1792(new class_1792.class_1793());
}
