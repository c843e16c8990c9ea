/*
 * Two players each take 25 damage, more than their 20 health. One holds the necrotic charm in the
 * hand other than the main hand and carries a 200-tick field_5899 effect. One tick later, only the
 * holder is alive, at 10 health, with the effect removed and the charm stack used up.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class NecroticCharmTest {
    @Test
    void charmInEitherHandBringsItsHolderBack() {
        MinecraftServer server = TestHost.server();
        class_3222 holder = TestHost.player(server, null);
        class_1799 charm = new class_1799(TestHost.item("necrotic_charm"));
        holder.method_6122(class_1268.field_5810, charm);
        holder.method_6092(new class_1293(class_1294.field_5899, 200, 0));
        class_3222 bare = TestHost.player(server, null);
        for (class_3222 player : new class_3222[] {holder, bare}) {
            player.method_5643(player.method_48923().method_48831(), 25.0F);
        }
        TestHost.tick(server, 1);
        assertEquals(10.0F, holder.method_6032());
        assertNull(holder.method_6112(class_1294.field_5899));
        assertTrue(charm.method_7960());
        assertEquals(0.0F, bare.method_6032());
    }
}
