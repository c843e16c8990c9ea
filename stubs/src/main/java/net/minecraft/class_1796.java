// Stand-in for Minecraft 1.20.1: ItemCooldownManager, ticks left per item, counted down by the player's tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) { cooldowns.put(item, ticks); }
    public boolean method_7904(class_1792 item) { return cooldowns.containsKey(item); }
}
