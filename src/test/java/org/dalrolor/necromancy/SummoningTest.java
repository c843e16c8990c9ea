package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class SummoningTest {
    /**
     * HEADS and MOBS are paired by index: head i must raise mob i.
     */
    private static final class_2248[] HEADS = {class_2246.field_10241, class_2246.field_10481, class_2246.field_10042, class_2246.field_10177, class_2246.field_41305};
    private static final class_1299<?>[] MOBS = {class_1299.field_6051, class_1299.field_6137, class_1299.field_6046, class_1299.field_6076, class_1299.field_22281};

    @Test
    void soulWandRaisesMobsAndItsBeamHurts() throws InterruptedException {
        // Wand: 10 charges at x 100; flint and steel uses x 200, so the two runs never share
        // blocks.
        summons("soul_wand", 10, 100);

        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "soul_wand");
        class_1308 hit = TestHost.zombie(server, 0.5, 64, 3.5);
        class_1308 weak = TestHost.zombie(server, 0.5, 64, 6.5);
        weak.method_6033(3.0F);
        class_1308 behind = TestHost.zombie(server, 0.5, 64, -3.5);
        player.method_7324(hit);
        // The beam has two outcomes: 5 damage, or 1 damage with the other two checks; either
        // passes.
        assertTrue(hit.method_6032() == 15.0F || hit.method_6032() == 19.0F && hit.method_5767() && hit.method_20802() == 100);
        // The weak zombie at z 6.5 either survives in the same state, or dies and leaves HEADS[0],
        // the head that raises this zombie kind.
        if (weak.method_5805()) {
            assertTrue(weak.method_5767() && weak.method_20802() == 100);
        } else {
            assertSame(class_2246.field_10241, server.method_30002().method_8320(new class_2338(0, 64, 6)).method_26204());
        }
        // Only entities in front are hit.
        assertEquals(20.0F, behind.method_6032());

        // Now looking along the diagonal; offBeam at (6.5, 64, 0.5) is off the line and must stay
        // unhurt and unchanged.
        player.method_5808(0.5, 64, 0.5, -45.0F, 0.0F);
        class_1308 offBeam = TestHost.zombie(server, 6.5, 64, 0.5);
        player.method_7324(hit);
        assertTrue(offBeam.method_6032() == 20.0F && !offBeam.method_5767());
    }

    @Test
    void soulFlintAndSteelRaisesMobsWithThreeCharges() throws InterruptedException {
        summons("soul_flint_n_steel", 3, 200);
    }

    private static void summons(String id, int charges, int x) throws InterruptedException {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.method_30002();
        class_3222 player = TestHost.player(server, id);
        class_1799 stack = player.method_6047();
        assertEquals(charges, stack.method_7909().method_7841());
        // Heads used are min(charges, 5): the wand uses 5 of its 10, flint and steel all 3.
        int heads = Math.min(charges, HEADS.length);
        for (int i = 0; i < heads; i++) {
            // Heads 3 blocks apart along z so each raised mob is counted on its own.
            world.method_8501(new class_2338(x, 64, 3 * i), HEADS[i].method_9564());
            assertEquals(class_1269.field_5812, use(player, new class_2338(x, 64, 3 * i)));
        }
        // The z 0 head is still standing right after use, and reusing it is refused.
        assertEquals(class_1269.field_5814, use(player, new class_2338(x, 64, 0)), "a head already used");
        assertEquals(heads, stack.method_7919());
        // Raising finishes off the test thread, so poll up to 100 ticks, 50 ms apart, until the
        // last head (z = 3 * heads - 3) is gone.
        for (int waited = 0; waited < 100 && !world.method_22347(new class_2338(x, 64, 3 * heads - 3)); waited++) {
            TestHost.tick(server, 1);
            Thread.sleep(50);
        }
        // One extra tick so the last mob is in the world.
        TestHost.tick(server, 1);
        for (int i = 0; i < heads; i++) {
            class_2338 pos = new class_2338(x, 64, 3 * i);
            assertTrue(world.method_22347(pos));
            List<class_1308> raised = world.method_8390(class_1308.class, new class_238(pos.method_10084()), e -> true);
            assertEquals(1, raised.size());
            assertSame(MOBS[i], raised.get(0).method_5864());
            // Each mob stands at y 65, one block above where its head was.
            assertEquals(65.0, raised.get(0).method_23318());
        }

        // A non-head block is refused even with charges left.
        world.method_8501(new class_2338(x, 64, 30), NecromancyMod.SOUL_SPEED_BLOCK.method_9564());
        assertEquals(class_1269.field_5814, use(player, new class_2338(x, 64, 30)));
        // Damage of all charges leaves the item spent, so even a real head is refused.
        stack.method_7974(charges);
        world.method_8501(new class_2338(x, 64, 33), HEADS[1].method_9564());
        assertEquals(class_1269.field_5814, use(player, new class_2338(x, 64, 33)));

        // A soul core block is accepted and brings damage back to 0.
        world.method_8501(new class_2338(x, 64, 36), NecromancyMod.SOUL_CORE_BLOCK.method_9564());
        assertEquals(class_1269.field_5812, use(player, new class_2338(x, 64, 36)));
        assertEquals(0, stack.method_7919());
        // A new head on a spot that was already raised from works again.
        world.method_8501(new class_2338(x, 64, 0), HEADS[0].method_9564());
        assertEquals(class_1269.field_5812, use(player, new class_2338(x, 64, 0)), "a new head where one was raised");
    }

    private static class_1269 use(class_3222 player, class_2338 pos) {
        return player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, pos));
    }
}
