// Stand-in for Minecraft 1.20.1: Blocks (air and the mob heads).
package net.minecraft;

public class class_2246 {
    /**
     * Air is a plain block here, not the game's air block, which has no collision.
     */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10241 = new class_2484(class_4970.class_2251.method_9637().method_9629(1.0F, 1.0F));
    public static final class_2248 field_10481 = new class_2484(class_4970.class_2251.method_9637().method_9629(1.0F, 1.0F));
    public static final class_2248 field_10042 = new class_2484(class_4970.class_2251.method_9637().method_9629(1.0F, 1.0F));
    public static final class_2248 field_10177 = new class_2484(class_4970.class_2251.method_9637().method_9629(1.0F, 1.0F));
    public static final class_2248 field_41305 = new class_2484(class_4970.class_2251.method_9637().method_9629(1.0F, 1.0F));
}
