/*
 * Turns a one-use item into a timed transformation. Using it on the server consumes one item and
 * starts a 40-tick charge. When the charge ends, the holder is renamed, gets a max-health base of
 * 40 and three status effects for 1200 ticks, and is then reverted. Two static maps keyed by
 * player UUID carry each player through the charging phase and then the active phase. A
 * server-tick listener registered in the constructor advances both maps every tick, and a third
 * map keeps the profile name so the revert can restore it.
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
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

public class NecromaticApexFinal extends class_1792 {

    private static final int EFFECT_DURATION_TICKS = 1200; // 1 minute
    /**
     * Remaining active ticks per player; an entry is added only when a charge finishes and is
     * removed when its countdown reaches zero.
     */
    private static final Map<UUID, Integer> activeEffects = new HashMap<>();
    /**
     * Remaining charge ticks per player, set to 40 by the use handler and counted down by the tick
     * listener.
     */
    private static final Map<UUID, Integer> chargingPlayers = new HashMap<>();
    /**
     * Profile name saved at activation; the revert removes it, so a later revert finds nothing and
     * does not rename again.
     */
    private static final Map<UUID, String> oldNames = new HashMap<>();

    public NecromaticApexFinal(class_1792.class_1793 settings) {
        super(settings);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Integer>> it = chargingPlayers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                UUID uuid = entry.getKey();
                int ticks = entry.getValue();
                class_3222 player = server.method_3760().method_14602(uuid);
                // A player who leaves while charging is dropped from the charge, and the item
                // already consumed is not given back.
                if (player == null) { it.remove(); continue; }

                class_3218 world = player.method_51469();
                for (int i = 0; i < 12; i++) {
                    double angle = world.field_9229.method_43058() * 2 * Math.PI;
                    // The ring shrinks as the count falls: 40 ticks gives radius 2.5, 20 gives
                    // 1.25, and 1 gives 0.0625.
                    double radius = 2.5 * (ticks / 40.0);
                    double x = player.method_23317() + Math.cos(angle) * radius;
                    double z = player.method_23321() + Math.sin(angle) * radius;
                    double y = player.method_23318() + world.field_9229.method_43058() * 2.0;
                    world.method_14199(class_2398.field_22246, x, y, z, 1, 0, 0, 0, 0);
                }

                // Other players inside the charger's box grown by 3 are pushed 0.25 outward along
                // the line from the charger, and they take 1 damage on every tick of the charge.
                world.method_8335(player, player.method_5829().method_1014(3)).forEach(e -> {
                    if (e instanceof class_1657 p && p != player) {
                        p.method_18799(p.method_18798().method_1019(p.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.25)));
                        p.method_5643(world.method_48963().method_48831(), 1.0F);
                    }
                });

                // The count is decremented before the check, so a fresh charge of 40 activates on
                // its 40th tick.
                ticks--;
                if (ticks <= 0) {
                    enableApex(player);
                    it.remove();
                } else {
                    entry.setValue(ticks);
                }
            }

            Iterator<Map.Entry<UUID, Integer>> activeIt = activeEffects.entrySet().iterator();
            while (activeIt.hasNext()) {
                Map.Entry<UUID, Integer> entry = activeIt.next();
                UUID uuid = entry.getKey();
                int ticks = entry.getValue() - 1;
                class_3222 player = server.method_3760().method_14602(uuid);
                // An offline player's entry is left untouched, so the countdown pauses until they
                // return and the revert then runs while they are online.
                if (player == null) continue;

                if (ticks <= 0) {
                    disableApex(player);
                    activeIt.remove();
                } else {
                    entry.setValue(ticks);
                }
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            UUID id = user.method_5667();
            // A second use while charging or transformed is refused and consumes nothing.
            if (activeEffects.containsKey(id) || chargingPlayers.containsKey(id)) {
                return class_1271.method_22431(stack);
            }
            chargingPlayers.put(id, 40);
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.method_8608());
    }

    private void enableApex(class_3222 player) {
        // The saved name comes from the game profile, not from any current custom name, so the
        // revert restores the profile name.
        oldNames.put(player.method_5667(), player.method_7334().getName());
        String newName = player.method_7334().getName() + " Nocternus";
        player.method_5665(class_2561.method_43470(newName));
        player.method_5880(true);

        player.method_7327().method_1153(player.method_5820());
        player.method_7353(class_2561.method_43470("§5§lYou have become " + newName + "!"), true);

        // The max-health base is set to 40 only if the player has that attribute.
        if (player.method_5996(class_5134.field_23716) != null) {
            player.method_5996(class_5134.field_23716).method_6192(40.0);
        }

        player.method_6092(new class_1293(class_1294.field_5910, EFFECT_DURATION_TICKS, 2));
        player.method_6092(new class_1293(class_1294.field_5907, EFFECT_DURATION_TICKS, 2));
        player.method_6092(new class_1293(class_1294.field_5924, EFFECT_DURATION_TICKS, 0));

        // Keeps current health within the new cap of 40.
        if (player.method_6032() > 40.0f) player.method_6033(40.0f);

        // Adding the player to the active map here starts the 1200-tick countdown that the tick
        // loop decrements.
        activeEffects.put(player.method_5667(), EFFECT_DURATION_TICKS);

        class_3218 world = player.method_51469();
        world.method_14199(class_2398.field_11221, player.method_23317(), player.method_23318() + 1, player.method_23321(), 1, 0, 0, 0, 0);
        world.method_8396(null, player.method_24515(), class_3417.field_14792, class_3419.field_15248, 1.5f, 0.6f);
    }

    private void disableApex(class_3222 player) {
        // Reverting sets a fixed base of 20 rather than the value the player had before
        // activation.
        if (player.method_5996(class_5134.field_23716) != null) {
            player.method_5996(class_5134.field_23716).method_6192(20.0);
        }
        if (player.method_6032() > 20.0f) player.method_6033(20.0f);

        String oldName = oldNames.remove(player.method_5667());
        // The name is restored only if one was saved at activation.
        if (oldName != null) {
            player.method_5665(class_2561.method_43470(oldName));
            player.method_5880(false);
        }

        player.method_7353(class_2561.method_43470("§7Your Necromatic Apex fades..."), true);
    }

    /**
     * Always renders the item with the enchantment glint.
     */
    @Override
    public boolean method_7886(class_1799 stack) { return true; }
}
