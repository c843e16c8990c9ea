/*
 * Checks the food values and stack limits of two registered items. It also checks that each of the
 * three speed blocks gives the entity stepping on it a speed effect lasting 60 ticks, with a
 * strength set by the block.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class FoodAndSpeedBlocksTest {
    @Test
    void soulbiteAndSpiritFruitAreFood() {
        // The server is started only so that the main entrypoint registers the items; no world is
        // used here.
        TestHost.server();
        class_1792 soulbite = TestHost.item("soulbite");
        class_4174 food = soulbite.method_19264();
        assertEquals(7, food.method_19230());
        assertEquals(0.6F, food.method_19231());
        assertTrue(food.method_19234() && food.method_19233());
        assertEquals(64, soulbite.method_7882());

        class_1792 fruit = TestHost.item("spirit_fruit");
        food = fruit.method_19264();
        assertEquals(4, food.method_19230());
        assertEquals(0.3F, food.method_19231());
        assertFalse(food.method_19234() || food.method_19233());
        assertEquals(16, fruit.method_7882());
    }

    @Test
    void steppingOnSoulSpeedBlocksGivesSpeed() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, null);
        class_2248[] blocks = {NecromancyMod.SOUL_SPEED_BLOCK, NecromancyMod.SUPER_CHARGED_SOUL_SPEED_BLOCK, NecromancyMod.MEGA_CHARGED_SOUL_SPEED_BLOCK};
        // Index i pairs each block with its expected amplifier, so the super and mega charged
        // blocks jump to 4 and 10 rather than rising one level at a time.
        int[] amplifiers = {1, 4, 10};
        for (int i = 0; i < blocks.length; i++) {
            class_2338 pos = new class_2338(0, 63, 0);
            // The same player and the same position are used for all three blocks, so each read
            // must return the effect of the block just stepped on.
            blocks[i].method_9591(server.method_30002(), pos, blocks[i].method_9564(), player);
            class_1293 speed = player.method_6112(class_1294.field_5904);
            assertEquals(amplifiers[i], speed.method_5578());
            assertEquals(60, speed.method_5584());
        }
    }
}
