/*
 * Handles right-clicks on blocks. On the server, clicking the block equal to
 * NecromancyMod.SOUL_CORE_BLOCK resets the stack's spent-charge counter to zero and sprays
 * particles. Clicking a recognised head block instead spends one of three charges, runs a
 * two-second particle animation from a background thread, then removes the head and spawns the
 * matching mob. A static set of positions, shared by every instance, marks heads whose summon is
 * pending so they cannot be used twice. getMobFromSkull supplies the block-to-mob mapping.
 */
package org.dalrolor.necromancy.items;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2484;
import net.minecraft.class_3218;

import org.dalrolor.necromancy.NecromancyMod;

public class SoulFlintNSteelItem extends class_1792 {
    /**
     * Charge capacity. It is also passed to the settings in the constructor and is the divisor for
     * the bar fraction; for example, 1 spent charge gives 1/3.
     */
    private static final int MAX_CHARGES = 3;
    /**
     * Static, so it is shared by all stacks; it holds bare class_2338 values with no world
     * attached, so equal coordinates in different worlds share one entry.
     */
    private static final Set<class_2338> usedHeads = new HashSet<>();

    public SoulFlintNSteelItem(class_1792.class_1793 settings) {
        // Capacity comes from MAX_CHARGES, so the counter read through method_7919 runs 0 to 3,
        // matching the chargesLeft arithmetic below.
        super(settings.method_7895(MAX_CHARGES));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1799 stack = context.method_8041();

        // Checked before any head logic, so a recharge never spends a charge; on the client this
        // branch is skipped and control falls through.
        if (!world.field_9236 && world.method_8320(pos).method_26204() == NecromancyMod.SOUL_CORE_BLOCK) {
            // Recharge the Flint and Steel
            stack.method_7974(0);

            // Add charging animation
            class_3218 serverWorld = (class_3218) world;
            // Forty random points inside the unit cube sitting one block above the clicked block's
            // corner, because y has +1 added.
            for (int i = 0; i < 40; i++) {
                double x = pos.method_10263() + serverWorld.field_9229.method_43058();
                double y = pos.method_10264() + 1 + serverWorld.field_9229.method_43058();
                double z = pos.method_10260() + serverWorld.field_9229.method_43058();
                serverWorld.method_14199(class_2398.field_11215, x, y, z, 1, 0, 0, 0, 0);
            }

            return class_1269.field_5812;
        }

        // Runs on both sides; a position still waiting for its summon is refused before any charge
        // is spent.
        if (usedHeads.contains(pos)) {
            return class_1269.field_5814; // Head already used for summoning
        }

        // The client skips all of this and simply reaches the final field_5812 return.
        if (!world.field_9236) {
            // Must be used on a mob head block
            class_2248 clickedBlock = world.method_8320(pos).method_26204();
            if (!(clickedBlock instanceof class_2484)) {
                return class_1269.field_5814;
            }

            // A class_2484 block that is not one of the five mapped heads yields null and is
            // refused.
            class_1299<? extends class_1308> mob = getMobFromSkull(clickedBlock);
            if (mob == null) {
                return class_1269.field_5814;
            }

            // Counter 2 leaves 1 charge and proceeds; counter 3 leaves 0 and is refused.
            int chargesLeft = MAX_CHARGES - stack.method_7919();
            if (chargesLeft <= 0) {
                return class_1269.field_5814;
            }

            // Marked before the thread starts, so clicks during the two-second animation hit the
            // contains check above.
            usedHeads.add(pos);
            stack.method_7974(stack.method_7919() + 1);

            // Draw particles toward the skull
            class_3218 serverWorld = (class_3218) world;
            class_243 headPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

            // Generate particles in a background thread for smooth animation
            int duration = 2000; // Animation length in ms
            int interval = 100; // Particle spawn interval in ms

            // The thread only keeps time and queues tasks; every world change goes through
            // method_8503().execute, so it runs on the server thread.
            new Thread(() -> {
                Random random = new Random();
                long startTime = System.currentTimeMillis();

                // Roughly 2000 / 100 = 20 passes, each queuing 5 particles, so about 100 in total;
                // the exact count depends on timing.
                while (System.currentTimeMillis() - startTime < duration) {
                    // Spawn particles on the main server thread
                    serverWorld.method_8503().execute(() -> {
                        for (int i = 0; i < 5; i++) {
                            // Offsets fall in [-0.5, 0.5) around the centre, and the velocity is
                            // the vector back to the centre times 0.05, so particles drift inward;
                            // one 0.4 east gets dx = -0.4, giving -0.02.
                            double particleX = headPos.field_1352 + (random.nextDouble() - 0.5);
                            double particleY = headPos.field_1351 + (random.nextDouble() - 0.5);
                            double particleZ = headPos.field_1350 + (random.nextDouble() - 0.5);

                            double dx = headPos.field_1352 - particleX;
                            double dy = headPos.field_1351 - particleY;
                            double dz = headPos.field_1350 - particleZ;

                            serverWorld.method_14199(class_2398.field_22246, particleX, particleY, particleZ, 1, dx * 0.05, dy * 0.05, dz * 0.05, 0.01);
                        }
                    });

                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps going until the duration
                        // has elapsed.
                        e.printStackTrace();
                    }
                }

                // Summon the mob after the animation
                serverWorld.method_8503().execute(() -> {
                    // The block is removed and the position released in the same server task,
                    // before the spawn, so a head placed there later can be used again.
                    serverWorld.method_22352(pos, false); // Remove the skull block
                    usedHeads.remove(pos);

                    // If this yields null, nothing spawns, yet the head is already gone and the
                    // charge already spent.
                    class_1308 entity = mob.method_5883(serverWorld);
                    if (entity != null) {
                        entity.method_5725(pos.method_10084(), 0.0F, 0.0F);
                        // The two null calls happen only when the original click carried a player;
                        // the context is captured from that click.
                        if (context.method_8036() != null) {
                            entity.method_5980(null);
                            entity.method_6015(null);
                        }
                        serverWorld.method_8649(entity);
                    }
                });
            }).start();
        }

        return class_1269.field_5812;
    }

    private class_1299<? extends class_1308> getMobFromSkull(class_2248 block) {
        // Five head blocks each map to one entity type; anything else returns null, which the
        // caller treats as a refusal.
        if (block == class_2246.field_10241) {
            return class_1299.field_6051;
        } else if (block == class_2246.field_10481) {
            return class_1299.field_6137;
        } else if (block == class_2246.field_10042) {
            return class_1299.field_6046;
        } else if (block == class_2246.field_10177) {
            return class_1299.field_6076;
        } else if (block == class_2246.field_41305) {
            return class_1299.field_22281;
        }
        return null;
    }

    @Override
    public boolean method_7846() {
        return true;
    }

    public float getDurabilityBarProgress(class_1799 stack) {
        return (float) stack.method_7919() / MAX_CHARGES;
    }

    public int getDurabilityBarColor(class_1799 stack) {
        return 0x00FFFF;
    }
}
