/*
 * Tests the ampe item in two ways. A right-click held for 20 ticks and then released throws a
 * zombie that lies on the look line and later damages it, and using it again right after gives
 * field_5814. A melee hit knocks the target along the player's facing: away from the player
 * normally, and back toward the player while sneaking.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class AmpeTest {
    @Test
    void chargedReleaseThrowsAndExplodesThenCoolsDown() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "ampe");
        // Yaw -45 aims the look line along the diagonal toward (3.5, 3.5), so offLine, three
        // blocks straight along x, lies off it.
        player.method_5808(0.5, 64, 0.5, -45.0F, 0.0F);
        class_1308 zombie = TestHost.zombie(server, 3.5, 64, 3.5);
        class_1308 offLine = TestHost.zombie(server, 3.5, 64, 0.5);
        assertEquals(class_1269.field_5812, TestHost.use(player));
        assertTrue(player.method_6115());
        TestHost.tick(server, 20);
        player.method_6075();
        assertEquals(1.0, zombie.method_18798().field_1351, 1.0E-9);
        assertEquals(0.0, offLine.method_18798().field_1351, "off the diagonal look line");
        TestHost.tick(server, 20);
        assertTrue(zombie.method_6032() < 20.0F);
        assertEquals(class_1269.field_5814, TestHost.use(player));

        class_3222 hasty = TestHost.player(server, "ampe");
        class_1308 spared = TestHost.zombie(server, 0.5, 64, 3.5);
        TestHost.use(hasty);
        TestHost.tick(server, 40); // left unreleased, e.g. by switching slot
        // The first use is never released, so its 40 ticks must not count. This second use charges
        // for only 5 ticks, and spared, straight ahead on the +z line, must not move.
        TestHost.use(hasty);
        TestHost.tick(server, 5);
        hasty.method_6075();
        assertEquals(0.0, spared.method_18798().field_1351);
    }

    @Test
    void hitPushesOrPullsWhileSneaking() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "ampe");
        class_1308 zombie = TestHost.zombie(server, 0.5, 64, 2.5);
        class_1308 behind = TestHost.zombie(server, 0.5, 64, -2.5);
        player.method_7324(zombie);
        assertEquals(1.0, zombie.method_18798().field_1350, 1.0E-9);
        assertEquals(0.0, behind.method_18798().field_1350);

        zombie.method_18800(0, 0, 0);
        // The same hit made while sneaking must turn the z knockback from +1 to -1, which pulls
        // the zombie toward the player.
        player.method_5660(true);
        player.method_7324(zombie);
        assertEquals(-1.0, zombie.method_18798().field_1350, 1.0E-9);
    }
}
