/*
 * Grants a temporary max-health bonus. onPlayerKill adds 2.0 to the killer's attribute base value
 * when no buff is running for that UUID, then starts or refreshes a 6000-tick timer. A server-tick
 * listener registered in the constructor counts every timer down. When a timer reaches zero for an
 * online player, the listener subtracts 2.0, with a floor of 20.0, and clamps current health. The
 * static map is shared by the listener and the static kill hook.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

public class SoulPrism extends class_1792 {
    private static final int BUFF_DURATION_TICKS = 6000; // 5 minutes in ticks
    /**
     * Maps UUID from method_5667 to ticks remaining.
     */
    private static final Map<UUID, Integer> activeBuffs = new HashMap<>();

    public SoulPrism(class_1792.class_1793 settings) {
        super(settings);
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // An explicit iterator lets finished entries be removed in the middle of the loop.
            Iterator<Map.Entry<UUID, Integer>> iterator = activeBuffs.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, Integer> entry = iterator.next();
                UUID playerId = entry.getKey();
                int ticksLeft = entry.getValue() - 1;
                
                class_1657 player = server.method_3760().method_14602(playerId);
                
                // An offline player at zero falls to the else branch, so the count keeps going
                // negative; the bonus is removed on the first tick they are found online.
                if (ticksLeft <= 0 && player != null) {
                    // Remove one heart and clean up the map
                    if (player.method_5996(class_5134.field_23716) != null) {
                        // Base 22 drops to 20; base 20 stays at 20 because of the floor.
                        double newMax = Math.max(player.method_5996(class_5134.field_23716).method_6201() - 2.0, 20.0);
                        player.method_5996(class_5134.field_23716).method_6192(newMax);
                        // Current health above the lowered maximum is cut down to it.
                        if (player.method_6032() > newMax) {
                            player.method_6033((float) newMax);
                        }
                    }
                    iterator.remove();
                } else {
                    entry.setValue(ticksLeft);
                }
            }
        });
    }

    public static void onPlayerKill(class_1657 killer) {
        if (killer == null) {
            return;
        }

        // Add one heart
        if (!activeBuffs.containsKey(killer.method_5667()) && killer.method_5996(class_5134.field_23716) != null) {
            killer.method_5996(class_5134.field_23716).method_6192(
                killer.method_5996(class_5134.field_23716).method_6201() + 2.0
            );
        }

        // Reset or add buff duration
        activeBuffs.put(killer.method_5667(), BUFF_DURATION_TICKS);
    }
}
