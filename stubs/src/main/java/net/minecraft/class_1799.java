// Stand-in for Minecraft 1.20.1: ItemStack.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = damage; }

    /**
     * Adds the full amount with no Unbreaking roll and no creative-mode skip, both of which
     * Minecraft's stack damage applies.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (method_7960() || !item.method_7846()) return;
        damage += amount;
        if (damage >= item.method_7841()) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public boolean method_7985() { return nbt != null; }
    public class_2487 method_7969() { return nbt; }
}
