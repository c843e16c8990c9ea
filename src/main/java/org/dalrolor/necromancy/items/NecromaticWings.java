/*
 * Toggles temporary flight. Using the item on the server adds or removes the player in a static
 * map of ticks flown. A server-tick listener grants and syncs flight on each tick for every listed
 * player. Landing ends the flight, and staying airborne past 900 ticks deals 3 damage once every
 * 20 ticks.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class NecromaticWings extends class_1792 {

    private static final int MAX_TICKS = 900; // 45 seconds
    private static final Map<UUID, Integer> activePlayers = new HashMap<>();

    public NecromaticWings(class_1792.class_1793 settings) {
        super(settings);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Integer>> it = activePlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                UUID playerId = entry.getKey();
                // The counter starts at 0, so the first tick after use stores 1.
                int ticksUsed = entry.getValue() + 1;

                class_3222 player = server.method_3760().method_14602(playerId);
                // Offline players keep their entry and count, and these resume when they return.
                if (player != null) {
                    // Grant flight and creative mode flying
                    player.method_31549().field_7478 = true;
                    player.method_31549().field_7479 = true;
                    player.method_7355();

                    // Stop flying if on ground
                    if (player.method_24828()) {
                        it.remove();
                        player.method_31549().field_7479 = false;
                        player.method_31549().field_7478 = false;
                        player.method_7355();
                    } else {
                        // Crash damage every second once MAX_TICKS is exceeded
                        if (ticksUsed > MAX_TICKS && ticksUsed % 20 == 0) {
                            player.method_5643(player.method_48923().method_48831(), 3.0F);
                        }
                        entry.setValue(ticksUsed);
                    }
                }
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            UUID id = user.method_5667();
            // A second use removes the player and clears flight at once instead of waiting for a
            // landing.
            if (activePlayers.containsKey(id)) {
                activePlayers.remove(id);
                user.method_31549().field_7479 = false;
                user.method_31549().field_7478 = false;
                user.method_7355();
            } else {
                activePlayers.put(id, 0);
            }
        }
        return class_1271.method_29237(stack, world.method_8608());
    }
}
