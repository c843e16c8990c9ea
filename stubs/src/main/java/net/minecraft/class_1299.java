// Stand-in for Minecraft 1.20.1: EntityType, its size and how to make one.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6051 = new class_1299<>(class_1308::new, 0.6F, 1.95F);
    public static final class_1299<class_1308> field_6137 = new class_1299<>(class_1308::new, 0.6F, 1.99F);
    public static final class_1299<class_1308> field_6046 = new class_1299<>(class_1308::new, 0.6F, 1.7F);
    public static final class_1299<class_1308> field_6076 = new class_1299<>(class_1308::new, 0.7F, 2.4F);
    public static final class_1299<class_1308> field_22281 = new class_1299<>(class_1308::new, 0.6F, 1.95F);
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, 0.6F, 1.8F);
    public static final class_1299<class_1542> field_6052 = new class_1299<>(null, 0.25F, 0.25F);

    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final float width;
    final float height;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /**
     * A null factory makes this return null; the game does so for players but builds a real item
     * entity, which gets null here.
     */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
}
