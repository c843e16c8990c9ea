/*
 * Item with a charged upward-launch attack plus a separate push or pull helper. On the server,
 * method_7836 checks a per-player cooldown and starts a charge counter at zero. The tick handler
 * registered in the constructor increments every counter and counts down pending explosions. On
 * release, method_7840 turns the counter into a charge level, launches living entities crossed by
 * a five-block line from the eye, queues each to explode 20 ticks later, and sets the cooldown.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class AMPE extends class_1792 {
    /**
     * Maps a player UUID to the world time when use is allowed again. Entries are overwritten but
     * never removed.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    /**
     * Maps an entity object to the ticks left before its explosion. Hitting the same target again
     * resets its value to 20.
     */
    private final Map<class_1309, Integer> delayedExplosions = new HashMap<>();
    /**
     * Ticks since the charge began, keyed by UUID. The state lives on the item object, not on the
     * stack.
     */
    private final Map<UUID, Integer> chargingTicks = new HashMap<>();

    /**
     * Five ticks make one charge level, so the cap of 8 is reached after 40 ticks.
     */
    private final int maxCharge = 8;
    private final int cooldownTicks = 40;

    public AMPE(class_1792.class_1793 settings) {
        super(settings);

        // Counts down pending explosions and advances every running charge once per server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<class_1309, Integer>> it = delayedExplosions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<class_1309, Integer> entry = it.next();
                class_1309 entity = entry.getKey();
                // Decrementing before the test means a queued 20 explodes on the 20th tick after
                // it was put.
                int ticks = entry.getValue() - 1;
                if (ticks <= 0) {
                    // The cast relies on the entity's world being a class_3218.
                    class_3218 world = (class_3218) entity.method_37908();
                    // An entity for which method_31481 is true is dropped without a blast.
                    // Otherwise a strength-2.0 blast occurs at its current coordinates, after the
                    // upward launch has moved it.
                    if (!entity.method_31481()) world.method_8537(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), 2.0f, false, class_1937.class_7867.field_40888);
                    it.remove();
                } else {
                    entry.setValue(ticks);
                }
            }

            // Only existing keys are updated, so the map's size is unchanged. Counters keep
            // growing until method_7840 removes them or method_7836 resets them.
            chargingTicks.forEach((uuid, ticks) -> chargingTicks.put(uuid, ticks + 1));
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The client returns method_22427 unchanged; all cooldown and charge state is kept on the
        // server.
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));
        UUID id = player.method_5667();
        long currentTime = world.method_8510();
        // While the stored time is ahead of method_8510, the use is refused with method_22431 and
        // no charge starts.
        if (cooldowns.containsKey(id) && currentTime < cooldowns.get(id)) return class_1271.method_22431(player.method_5998(hand));
        // Resetting to 0 discards any counter left over from an earlier charge.
        chargingTicks.put(id, 0);
        player.method_6019(hand);
        return class_1271.method_22428(player.method_5998(hand));
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player) || world.field_9236) return;
        UUID id = player.method_5667();
        // Integer division by 5: 23 ticks gives level 4, and 60 ticks gives 12, capped to 8.
        int charge = Math.min(chargingTicks.getOrDefault(id, 0) / 5, maxCharge);
        // Below level 2, meaning fewer than 10 ticks, the charge ends with no effect and no
        // cooldown.
        if (charge < 2) { chargingTicks.remove(id); return; }

        class_243 look = player.method_5828(1.0F);
        class_243 start = player.method_19538().method_1031(0.0, player.method_18381(player.method_18376()), 0.0);
        class_243 end = start.method_1019(look.method_1021(5.0));
        // The stretched box gathers candidates. The method_992 test below keeps only those whose
        // box the start-to-end segment actually crosses.
        class_238 hitBox = player.method_5829().method_18804(look.method_1021(5.0));

        List<class_1297> entities = player.method_37908().method_8335(player, hitBox);
        for (class_1297 e : entities) {
            if (e instanceof class_1309 target && target.method_5829().method_992(start, end).isPresent()) {
                // Upward velocity grows by 0.25 per level: 0.5 at level 2 and 2.0 at level 8.
                target.method_18799(target.method_18798().method_1019(new class_243(0.0, 0.25 * charge, 0.0)));
                delayedExplosions.put(target, 20);
            }
        }

        chargingTicks.remove(id);
        // The cooldown counts from release time, not from when charging began.
        cooldowns.put(id, player.method_37908().method_8510() + cooldownTicks);
    }

    /**
     * Adds one unit of velocity to every class_1309 in the player's box stretched 5 blocks along
     * the look vector. The push points toward the player when pull is true and away otherwise,
     * with no cooldown or side check.
     */
    public void leftClickAction(class_1657 player, boolean pull) {
        class_243 look = player.method_5828(1.0F);

        class_238 box = player.method_5829().method_18804(look.method_1021(5.0));

        List<class_1297> entities = player.method_37908().method_8335(player, box);
        for (class_1297 e : entities) {
            if (e instanceof class_1309 target) {
                // Normalizing makes the push strength independent of distance.
                class_243 dir = pull ? player.method_19538().method_1020(target.method_19538()).method_1029() : target.method_19538().method_1020(player.method_19538()).method_1029();
                target.method_18799(target.method_18798().method_1019(dir.method_1021(1.0)));
            }
        }
    }

    /**
     * 72000 bounds how long a use can last; charge level is tracked separately by the tick
     * counter.
     */
    @Override public int method_7881(class_1799 stack) { return 72000; }
    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }
}
