/*
 * Exercises six weapons, each held by its own player. The tests use direct hits through
 * method_7324 and right-clicks through TestHost.use. They read the results from fire ticks,
 * effects, velocities, health, durability and item NBT. Charged weapons are ticked between use and
 * release, and the launcher test also sleeps, because its landing shockwave only takes effect when
 * the server ticks.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    @Test
    void soulDaggerBurnsPoisonsHidesAndCountsKills() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "soul_dagger");
        class_1799 dagger = player.method_6047();
        class_1308 zombie = TestHost.zombie(server, 0.5, 64, 1.5);
        player.method_7324(zombie);
        assertEquals(100, zombie.method_20802());
        assertEquals(200, zombie.method_6112(class_1294.field_5899).method_5584());
        assertEquals(100, zombie.method_6112(class_1294.field_5905).method_5584());
        assertEquals(1, dagger.method_7919());

        zombie.method_6033(1.0F);
        player.method_7324(zombie);
        List<class_2561> tooltip = new ArrayList<>();
        dagger.method_7909().method_7851(dagger, player.method_37908(), tooltip, null);
        assertEquals("§bSoul Kills: 1", tooltip.get(0).getString());
    }

    @Test
    void soulScytheAddsFallAndSoulKillDamage() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "soul_scythe");
        class_1799 scythe = player.method_6047();
        player.field_6017 = 4.0F;
        assertEquals(80.0F, hitTough(server, player), "13 from the sword, 5 + 2 from the scythe");
        assertEquals(0.0F, player.field_6017);
        assertEquals(1, scythe.method_7919());

        class_1308 weak = TestHost.zombie(server, 0.5, 64, 1.5);
        weak.method_6033(1.0F);
        player.method_7324(weak);
        assertEquals(1, scythe.method_7948().method_10550("SoulKills"));
        // The expected values fit 13 + 5, plus 0.5 per block fallen and 0.5 per soul kill. A fall
        // of 4 gives 20 damage (100 down to 80), and one kill with no fall gives 18.5 (down to
        // 81.5).
        assertEquals(81.5F, hitTough(server, player));

        // 500 stored kills count as 100, so the damage is 13 + 5 + 50 = 68, leaving 32.
        scythe.method_7948().method_10569("SoulKills", 500);
        assertEquals(32.0F, hitTough(server, player), "soul kills count up to 100");
    }

    /**
     * Makes a fresh zombie one block ahead with 100 max health and 100 health, so the hit never
     * kills it, and returns the health left after one hit.
     */
    private static float hitTough(MinecraftServer server, class_3222 player) {
        class_1308 zombie = TestHost.zombie(server, 0.5, 64, 1.5);
        zombie.method_5996(class_5134.field_23716).method_6192(100.0);
        zombie.method_6033(100.0F);
        player.method_7324(zombie);
        return zombie.method_6032();
    }

    @Test
    void clownHammerSlamsAfterAFallAndThrowsFireCharges() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "clown_hammer");
        class_1308 target = TestHost.zombie(server, 0.5, 64, 1.5);
        class_1308 near = TestHost.zombie(server, 2.5, 64, 1.5);
        class_1308 far = TestHost.zombie(server, 0.5, 64, 9.5);
        // A fall of 1 does not slam: near is unhurt and the player gets no bounce.
        player.field_6017 = 1.0F;
        player.method_7324(target);
        assertEquals(20.0F, near.method_6032());
        assertEquals(0.0, player.method_18798().field_1351);

        // A fall of 6 slams. Near, 2 blocks from the target, loses 3 and is pushed toward +x, far
        // is untouched, the player bounces up at 1.0, and the fall distance is cleared.
        player.field_6017 = 6.0F;
        player.method_7324(target);
        assertEquals(17.0F, near.method_6032());
        assertTrue(near.method_18798().field_1352 > 0.0);
        assertEquals(20.0F, far.method_6032());
        assertEquals(1.0, player.method_18798().field_1351);
        assertEquals(0.0F, player.field_6017);

        // With class_1802.field_8301 in the off hand, a fall of 4 costs near 6 more health, from
        // 17 down to 11.
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8301));
        player.field_6017 = 4.0F;
        player.method_7324(TestHost.zombie(server, 0.5, 64, 1.5));
        assertEquals(11.0F, near.method_6032());

        assertEquals(class_1269.field_5812, TestHost.use(player));
        // The thrown entity starts at y 68, four blocks above the player, moving along +z at 1.5.
        class_1542 charge = server.method_30002().method_8390(class_1542.class, player.method_5829().method_1014(8.0), e -> true).get(0);
        assertEquals(68.0, charge.method_23318());
        assertEquals(1.5, charge.method_18798().field_1350, 1.0E-9);
        class_1308 victim = TestHost.zombie(server, 0.5, 67, 1.5);
        TestHost.tick(server, 1);
        assertEquals(20.0F, victim.method_6032());
        // The victim at y 67 is unhurt while the entity flies, and loses 13 one tick after the
        // entity is removed.
        charge.method_31472();
        TestHost.tick(server, 1);
        assertEquals(7.0F, victim.method_6032());

        // With an empty off hand, use answers field_5811, so throwing needs the off-hand item.
        player.method_6122(class_1268.field_5810, new class_1799(null, 0));
        assertEquals(class_1269.field_5811, TestHost.use(player));
    }

    @Test
    void rapierDashesByChargeWithVerticalClamp() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necromatic_rapier");
        class_1792 rapier = player.method_6047().method_7909();
        // A 20-tick charge dashes the player along +z at 4.0 and starts a cooldown that ends 10
        // ticks later.
        TestHost.use(player);
        TestHost.tick(server, 20);
        player.method_6075();
        assertEquals(4.0, player.method_18798().field_1350, 1.0E-9);
        assertTrue(player.method_7357().method_7904(rapier));
        TestHost.tick(server, 10);
        assertFalse(player.method_7357().method_7904(rapier));

        player.method_18800(0, 0, 0);
        // Looking straight up with twice the charge gives only 2.0 upward, which is the vertical
        // clamp.
        player.method_5808(0.5, 64, 0.5, 0.0F, -90.0F);
        TestHost.use(player);
        TestHost.tick(server, 40);
        player.method_6075();
        assertEquals(2.0, player.method_18798().field_1351, 1.0E-9);
    }

    @Test
    void launcherSlamsDownAndShocksOnLanding() throws InterruptedException {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necromatic_launcher");
        class_1308 near = TestHost.zombie(server, 3.5, 64, 0.5);
        class_1308 far = TestHost.zombie(server, 8.5, 64, 0.5);
        assertEquals(class_1269.field_5812, TestHost.use(player));
        assertEquals(-40.0, player.method_18798().field_1351);
        player.method_24830(true);
        // The landing is seen off the server thread. The sleep shows that nothing happens until
        // the server ticks, and the loop then ticks up to 40 times, until near dies.
        Thread.sleep(300);
        assertEquals(20.0F, near.method_6032(), "the shockwave waits for the server thread");
        for (int waited = 0; waited < 40 && near.method_5805(); waited++) {
            TestHost.tick(server, 1);
            Thread.sleep(50);
        }
        assertEquals(0.0F, near.method_6032());
        assertEquals(20.0F, far.method_6032());
        assertEquals(class_1269.field_5814, TestHost.use(player));

        class_1308 second = TestHost.zombie(server, 3.5, 64, 0.5);
        player.method_24830(false);
        TestHost.use(player);
        // Logging out in mid-air must cancel the slam, so a later landing leaves second, also 3
        // blocks away, unhurt.
        player.method_31472(); // logs out mid-air
        Thread.sleep(300);
        player.method_24830(true);
        Thread.sleep(300);
        TestHost.tick(server, 1);
        assertEquals(20.0F, second.method_6032());
    }

    @Test
    void flameThrowerSetsNearbyEntitiesOnFire() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necromatic_flame_thrower");
        class_1308 near = TestHost.zombie(server, 7.5, 64, 0.5);
        class_1308 far = TestHost.zombie(server, 9.5, 64, 0.5);
        // One use sets near, 7 blocks away, alight for 60 ticks but not far at 9 blocks, so the
        // reach lies between the two.
        TestHost.use(player);
        assertEquals(60, near.method_20802());
        assertEquals(0, far.method_20802());
    }
}
