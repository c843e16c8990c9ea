/*
 * Weapon subclass of class_1829 whose two extra behaviours depend on a field_8301 item in the off
 * hand. A hit after a fall of more than 2.0 either damages everything around the target (with that
 * item) or knocks it back (without it), then bounces the attacker upward. Using the item with the
 * off-hand item drops a field_8814 stack from four blocks above. The constructor's tick handler
 * counts that stack down in thrownCharges and detonates it.
 */
package org.dalrolor.necromancy.items;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ClownHammer extends class_1829 {

    /**
     * Keys are compared by identity, since ItemEntityWrapper defines no equals. Values are ticks
     * left before detonation.
     */
    private final Map<ItemEntityWrapper, Integer> thrownCharges = new HashMap<>();

    public ClownHammer(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);

        // Detonates thrown items once their timer runs out or they are removed
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<ItemEntityWrapper, Integer>> it = thrownCharges.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<ItemEntityWrapper, Integer> entry = it.next();
                ItemEntityWrapper wrapper = entry.getKey();
                int ticks = entry.getValue() - 1;
                // Either the count reaching 0 or method_31481 being true on the entity ends the
                // entry. A removed entity still detonates at its last position.
                if (ticks <= 0 || wrapper.entity.method_31481()) {
                    class_3218 world = (class_3218) wrapper.entity.method_37908();
                    class_243 pos = wrapper.entity.method_19538();

                    // Each class_1309 within 1.5 of the item's box takes 13.0 damage from
                    // method_48831. The code adds no filter for the thrower.
                    for (class_1297 e : world.method_8335(null, wrapper.entity.method_5829().method_1014(1.5))) {
                        if (e instanceof class_1309 living) {
                            living.method_5643(living.method_48923().method_48831(), 13.0f);
                        }
                    }

                    // This uses 10 particles, where explode uses 20.
                    world.method_14199(class_2398.field_11236, pos.field_1352, pos.field_1351, pos.field_1350, 10, 0.5, 0.5, 0.5, 0.1);
                    world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152, wrapper.entity.method_5634(), 1.0f, 1.0f);
                    // The entity is discarded with method_31472 after the effects, then it.remove
                    // drops the entry so it is processed only once.
                    wrapper.entity.method_31472();

                    it.remove();
                } else {
                    entry.setValue(ticks);
                }
            }
        });
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            // Read before the reset below. For example, 4.0 gives explode damage 6.0 or shockwave
            // damage 2.0.
            float fallDistance = player.field_6017;
            if (fallDistance > 2.0f) {
                // Damage runs only when field_9236 is false, but the bounce and reset below run on
                // both sides.
                if (!player.method_37908().field_9236) {
                    if (!player.method_6079().method_7960() && player.method_6079().method_7909() == class_1802.field_8301) {
                        explode((class_3218) player.method_37908(), player, target, fallDistance * 1.5f);
                    } else {
                        shockwave(player.method_37908(), player, target, fallDistance);
                    }
                }
                class_243 currentVel = player.method_18798();
                // Horizontal velocity is kept and vertical velocity is set to 1.0. Zeroing
                // field_6017 stops the same fall from triggering again.
                player.method_18800(currentVel.field_1352, 1.0, currentVel.field_1350);
                player.field_6037 = true;
                player.field_6017 = 0.0f;
            }
        }
        // The parent result is always returned, so normal hit handling follows whether or not a
        // slam happened.
        return super.method_7873(stack, target, attacker);
    }

    private void explode(class_3218 world, class_1657 player, class_1309 target, float damage) {
        class_243 pos = target.method_19538();
        world.method_14199(class_2398.field_11236, pos.field_1352, pos.field_1351, pos.field_1350, 20, 0.5, 0.5, 0.5, 0.1);
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_15152, class_3419.field_15248, 1.0f, 1.0f);

        // The box is the target's block grown by 3.0. It excludes only the player, so the target
        // itself is damaged too.
        List<class_1309> nearby = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(3.0), e -> !e.equals(player));
        for (class_1309 e : nearby) {
            e.method_5643(e.method_48923().method_48802(player), damage);
        }
    }

    private void shockwave(class_1937 world, class_1657 player, class_1309 target, float damage) {
        class_243 pos = target.method_19538();
        // Same area and exclusion as explode, but here each entity is also pushed.
        List<class_1309> nearby = world.method_8390(class_1309.class, new class_238(target.method_24515()).method_1014(3.0), e -> !e.equals(player));
        for (class_1309 e : nearby) {
            // The normalized offset from the target, scaled by 1.5, sets the horizontal push, plus
            // a fixed 0.5 upward.
            class_243 dir = e.method_19538().method_1020(pos).method_1029().method_1021(1.5);
            e.method_5762(dir.field_1352, 0.5, dir.field_1350);
            e.field_6037 = true;
            // Damage is half the fall distance: a 6.0 fall deals 3.0.
            e.method_5643(e.method_48923().method_48802(player), damage / 2.0f);
        }

        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14670, class_3419.field_15248, 0.8f, 1.4f);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_1799 offhand = user.method_6079();

        // Without the off-hand item, method_22430 is returned and nothing is thrown.
        if (!offhand.method_7960() && offhand.method_7909() == class_1802.field_8301) {
            if (!world.field_9236) {
                ItemEntityWrapper wrapper = new ItemEntityWrapper(user, world);
                // Velocity is 1.5 times the look vector plus 0.2 upward, set before method_8649
                // adds the entity to the world.
                wrapper.entity.method_18799(user.method_5828(1.0F).method_1021(1.5).method_1031(0.0, 0.2, 0.0));
                world.method_8649(wrapper.entity);
                // The 200000-tick fuse can end early, since removal of the entity also triggers
                // detonation.
                thrownCharges.put(wrapper, 200000);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321() + 3.0, class_3417.field_40073, user.method_5634(), 1.0F, 1.0F);
            }
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    /**
     * Holds the spawned class_1542 as a map key.
     */
    private static class ItemEntityWrapper {
        public final class_1542 entity;

        public ItemEntityWrapper(class_1657 user, class_1937 world) {
            // The entity is created 4.0 above the user, holding a new field_8814 stack, and
            // method_5875 is called with false.
            this.entity = new class_1542(world, user.method_23317(), user.method_23318() + 4.0, user.method_23321(), new class_1799(class_1802.field_8814));
            entity.method_5875(false);
        }
    }
}
