/*
 * Ground-slam item that works only while the user is airborne. On the server it sets the user's
 * vertical velocity to -40 and starts a separate thread that polls every 50 ms until the user
 * lands or dies. While the user falls, the thread queues trail particles. On landing it queues a
 * circular particle burst and 20 damage to each other living entity near the landing point. All of
 * this work is posted back to the server thread through its executor.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class NecromaticLauncher extends class_1792 {

    private static final double SLAM_SPEED = -40.0; // super fast downward
    private static final double SHOCKWAVE_RADIUS = 4.0;

    public NecromaticLauncher(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Use fails while the user stands on the ground.
        if (player.method_24828()) {
            return class_1271.method_22431(player.method_5998(hand));
        }

        if (!world.field_9236) {
            player.method_18800(player.method_18798().field_1352, SLAM_SPEED, player.method_18798().field_1350);
            // Fall distance is reset to zero at launch, before the fast descent begins.
            player.field_6017 = 0;

            class_3218 serverWorld = (class_3218) world;
            // The polling thread makes no world changes itself; each particle spawn and the
            // shockwave are handed to the server executor.
            new Thread(() -> {
                try {
                    boolean landed = false;
                    while (!landed && player.method_5805()) {
                        Thread.sleep(50); // server tick interval
                        if (!player.method_24828()) {
                            serverWorld.method_8503().execute(() -> serverWorld.method_14199(class_2398.field_22246,
                                    player.method_23317(), player.method_23318()+1, player.method_23321(),
                                    2, 0.1, 0.1, 0.1, 0.02));
                        }
                        if (player.method_24828()) {
                            landed = true;
                            serverWorld.method_8503().execute(() -> {

                            // Shockwave particles
                            for (double dx = -SHOCKWAVE_RADIUS; dx <= SHOCKWAVE_RADIUS; dx += 0.5) {
                                for (double dz = -SHOCKWAVE_RADIUS; dz <= SHOCKWAVE_RADIUS; dz += 0.5) {
                                    double distance = Math.sqrt(dx*dx + dz*dz);
                                    if (distance <= SHOCKWAVE_RADIUS) {
                                        serverWorld.method_14199(class_2398.field_22246,
                                                player.method_23317() + dx, player.method_23318(), player.method_23321() + dz,
                                                1, 0, 0, 0, 0.01);
                                    }
                                }
                            }

                            // Damage nearby entities
                            class_238 box = new class_238(player.method_23317() - SHOCKWAVE_RADIUS, player.method_23318() - 1, player.method_23321() - SHOCKWAVE_RADIUS,
                                    player.method_23317() + SHOCKWAVE_RADIUS, player.method_23318() + 2, player.method_23321() + SHOCKWAVE_RADIUS);

                            // The user is excluded; each other living entity takes 20 damage
                            // credited to the user as a player attack.
                            world.method_8390(class_1309.class, box, e -> e != player)
                                    .forEach(e -> e.method_5643(player.method_48923().method_48802(player), 20));
                            });
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }

        return class_1271.method_22427(player.method_5998(hand));
    }

    /**
     * Using the item on a block returns a fixed result and runs none of the slam logic.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        // Prevent default effect on block interaction
        return class_1269.field_5811;
    }
}
