/*
 * Grants a short speed effect to any class_1657 standing on this block and, on the server side
 * only, spawns 8 particles scattered just above the block's top face.
 */
package org.dalrolor.necromancy.blocks;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class SuperChargedSoulSpeedBlock extends class_2248 {
    /**
     * 60 ticks at 20 ticks per second gives the 3 seconds.
     */
    private static final int SPEED_TICKS = 60; // 3 seconds
    private static final int SPEED_AMPLIFIER = 4; // Ultra high speed effect (Speed V)

    public SuperChargedSoulSpeedBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        super.method_9591(world, pos, state, entity);

        if (entity instanceof class_1657 player) {
            // The effect is applied before the side check below, so both client and server apply
            // it.
            player.method_6092(new class_1293(class_1294.field_5904, SPEED_TICKS, SPEED_AMPLIFIER, true, false));
            
            // Only the server-side class_3218 can call method_14199, so particles are skipped on
            // the client.
            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                for (int i = 0; i < 8; i++) {
                    // Each axis adds one random draw to the block corner; y is halved and lifted
                    // by 1.0, so a draw of 0.6 gives pos y plus 1.3.
                    double x = pos.method_10263() + serverWorld.field_9229.method_43058();
                    double y = pos.method_10264() + 1.0 + serverWorld.field_9229.method_43058() * 0.5;
                    double z = pos.method_10260() + serverWorld.field_9229.method_43058();
                    // A count of 1 with zero spread places each particle exactly at its point.
                    serverWorld.method_14199(class_2398.field_22246, x, y, z, 1, 0.0, 0.0, 0.0, 0.01);
                }
            }
        }
    }
}
