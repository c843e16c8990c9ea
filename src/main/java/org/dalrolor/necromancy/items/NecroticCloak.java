/*
 * Toggles lasting invisibility together with a 4-point cut to max health. Each player's on or off
 * state is kept in a static map by UUID. The use handler flips that state on the server, and a
 * server-tick listener prunes entries whose player is offline and whose state is off.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

public class NecroticCloak extends class_1792 {

    private static final int HEALTH_PENALTY = 4; // 2 hearts = 4 HP
    /**
     * Entries stay false after deactivation while the player is online; true entries are never
     * pruned.
     */
    private static final Map<UUID, Boolean> cloakActive = new HashMap<>();

    public NecroticCloak(class_1792.class_1793 settings) {
        super(settings);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Boolean>> it = cloakActive.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Boolean> entry = it.next();
                UUID uuid = entry.getKey();
                class_1657 player = server.method_3760().method_14602(uuid);
                if (player == null && !entry.getValue()) {
                    it.remove();
                }
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The client side returns at once; every change happens on the server.
        if (world.field_9236) return class_1271.method_22427(user.method_5998(hand));

        UUID uuid = user.method_5667();
        // A player with no entry counts as inactive.
        boolean active = cloakActive.getOrDefault(uuid, false);

        if (!active) {
            // Activate invisibility
            cloakActive.put(uuid, true);
            // A duration of Integer.MAX_VALUE keeps the effect until it is removed, and the two
            // false flags stop it showing as ambient or with particles.
            user.method_6092(new class_1293(class_1294.field_5905, Integer.MAX_VALUE, 0, false, false));

            // Reduce max health
            if (user.method_5996(class_5134.field_23716) != null) {
                // The new base is the current max minus 4, so 20 becomes 16; it reads the current
                // max, which includes any other modifiers.
                user.method_5996(class_5134.field_23716).method_6192(user.method_6063() - HEALTH_PENALTY);
                if (user.method_6032() > user.method_6063()) user.method_6033(user.method_6063());
            }
        } else {
            // Deactivate invisibility
            cloakActive.put(uuid, false);
            user.method_6016(class_1294.field_5905);

            // Restore max health
            if (user.method_5996(class_5134.field_23716) != null) {
                // Restores a fixed base of 20 rather than adding the 4 back.
                user.method_5996(class_5134.field_23716).method_6192(20.0);
                if (user.method_6032() > 20.0f) user.method_6033(20.0f);
            }
        }

        return class_1271.method_22427(user.method_5998(hand));
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }
}
