// Stand-in for Minecraft 1.20.1: NbtCompound, ints and booleans by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> entries = new HashMap<>();

    /**
     * A stored true reads 0 here but 1 in the game, which keeps booleans as bytes.
     */
    public int method_10550(String key) { return entries.get(key) instanceof Integer i ? i : 0; }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public boolean method_10577(String key) { return entries.get(key) instanceof Boolean b && b; }
    public void method_10556(String key, boolean value) { entries.put(key, value); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
}
