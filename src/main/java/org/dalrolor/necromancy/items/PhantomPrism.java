/*
 * Gives a one-hit reflective shield whose on state is a boolean in the item stack's NBT. A static
 * map of ticks left per player serves as its timeout. Using the item toggles both the flag and the
 * map entry. The tick listener counts entries down and clears the flag after 200 ticks. The static
 * damage hook splits incoming damage between the attacker and the holder, then ends the shield.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

public class PhantomPrism extends class_1792 {

    private static final int MAX_ACTIVE_TICKS = 200; // ~10 seconds if left unused
    /**
     * Ticks left per player; the damage hook checks the NBT flag, not this map.
     */
    private static final Map<UUID, Integer> activePlayers = new HashMap<>();

    public PhantomPrism(class_1792.class_1793 settings) {
        super(settings);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Integer>> it = activePlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                UUID playerId = entry.getKey();
                int ticksLeft = entry.getValue() - 1;

                class_1657 player = server.method_3760().method_14602(playerId);
                if (player != null) {
                    // Expiry clears the flag only on the main-hand stack; if another item is held
                    // when the count hits zero, the entry stays and keeps counting below zero
                    // until a prism is held.
                    class_1799 stack = player.method_6047();
                    if (ticksLeft <= 0 && stack.method_7909() instanceof PhantomPrism) {
                        // Timer expired, deactivate
                        class_2487 tag = stack.method_7948();
                        tag.method_10556("PhantomPrismActive", false);
                        it.remove();
                    } else {
                        entry.setValue(ticksLeft);
                    }
                } else {
                    // An offline player's entry is dropped, and the stack's flag stays set with no
                    // timeout.
                    it.remove();
                }
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            class_2487 tag = stack.method_7948();
            // A missing key reads as false, so a new stack starts inactive.
            boolean active = tag.method_10577("PhantomPrismActive");

            if (!active) {
                // Activate shield
                tag.method_10556("PhantomPrismActive", true);
                // Reactivating resets the timer to 200.
                activePlayers.put(player.method_5667(), MAX_ACTIVE_TICKS);
            } else {
                tag.method_10556("PhantomPrismActive", false);
                activePlayers.remove(player.method_5667());
            }
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Handle damage when player takes damage
     */
    public static void handleDamage(class_1657 player, float damageAmount, class_1309 attacker) {
        // Only the main-hand stack is checked.
        class_1799 stack = player.method_6047();
        if (stack.method_7909() instanceof PhantomPrism) {
            class_2487 tag = stack.method_7948();
            if (tag.method_10577("PhantomPrismActive")) {
                // Reflect 75% damage to attacker
                if (attacker != null) {
                    // Health is set directly rather than through damage; for example, 8 damage
                    // takes 6 health from the attacker and 2 from the holder, and neither goes
                    // below 0.
                    float reflected = damageAmount * 0.75f;
                    attacker.method_6033(Math.max(attacker.method_6032() - reflected, 0));
                }

                // Take 25% of the damage
                float selfDamage = damageAmount * 0.25f;
                player.method_6033(Math.max(player.method_6032() - selfDamage, 0));

                // Shield wears off
                tag.method_10556("PhantomPrismActive", false);
                activePlayers.remove(player.method_5667());
            }
        }
    }
}
