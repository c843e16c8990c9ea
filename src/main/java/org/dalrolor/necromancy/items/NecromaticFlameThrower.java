/*
 * Using the item on the server sprays twenty particles three blocks ahead along the player's look
 * direction and sets living entities around the player on fire. The client only builds the result
 * around the held stack.
 */
package org.dalrolor.necromancy.items;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class NecromaticFlameThrower extends class_1792 {
    public NecromaticFlameThrower(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The cast to the server world below depends on this flag being false, so on the client
        // the whole block is skipped.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;

            // Direction player is looking
            class_243 look = player.method_5828(1.0F);

            // Spawn position: 3 blocks in front of player
            class_243 spawnPos = player.method_19538().method_1019(look.method_1021(3));

            // Spawn particles moving along the look direction
            for (int i = 0; i < 20; i++) {
                // Each offset is (random - 0.5) * 0.5; a draw of 0.9 gives (0.9 - 0.5) * 0.5 = 0.2
                // blocks of jitter.
                double offsetX = (serverWorld.field_9229.method_43058() - 0.5) * 0.5;
                double offsetY = (serverWorld.field_9229.method_43058() - 0.5) * 0.5;
                double offsetZ = (serverWorld.field_9229.method_43058() - 0.5) * 0.5;

                // One particle per call, raised one block above the spawn point, with the look
                // vector times 1.5 filling the three direction arguments.
                serverWorld.method_14199(
                        class_2398.field_22246,
                        spawnPos.field_1352 + offsetX,
                        spawnPos.field_1351 + 1 + offsetY,
                        spawnPos.field_1350 + offsetZ,
                        1,
                        look.field_1352 * 1.5,
                        look.field_1351 * 1.5,
                        look.field_1350 * 1.5,
                        0.01
                );
            }

            // Set every living entity inside the expanded bounding box on fire
            class_238 area = player.method_5829().method_1009(7.5, 4.5, 7.5);
            // The box surrounds the player, not the particle point three blocks ahead, and the
            // player is passed as the entity to leave out.
            List<class_1297> entities = serverWorld.method_8335(player, area);
            for (class_1297 entity : entities) {
                if (entity instanceof class_1309 livingEntity) {
                    livingEntity.method_5639(3);
                }
            }
        }

        return class_1271.method_22427(player.method_5998(hand));
    }
}
