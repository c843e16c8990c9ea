/*
 * The soul prism raises its holder's max health after a kill, and that bonus runs out even while
 * the holder is logged out. The phantom prism sets an NBT flag when used. The flag splits one
 * incoming hit with the attacker, and it is cleared once the prism has been out of hand for a
 * while.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class PrismTest {
    @Test
    void soulPrismKillGrantsAHeartForAWhile() {
        MinecraftServer server = TestHost.server();
        class_3222 holder = TestHost.player(server, "soul_prism");
        class_3222 bare = TestHost.player(server, null);
        // The holder kills twice and bare kills once; each zombie is at 1 health, so one hit kills
        // it.
        for (class_3222 player : new class_3222[] {holder, holder, bare}) {
            class_1308 zombie = TestHost.zombie(server, 0.5, 64, 1.5);
            zombie.method_6033(1.0F);
            player.method_7324(zombie);
            assertFalse(zombie.method_5805());
        }
        // Two kills still give only 22, one heart above the default 20, so the bonus does not
        // stack.
        assertEquals(22.0F, holder.method_6063());
        assertEquals(20.0F, bare.method_6063());

        // Rejoin copies the boosted 22, yet one tick after rejoining it is back to 20, so the 6000
        // ticks spent offline count toward the buff.
        holder.method_31472(); // logs out before the buff runs out
        TestHost.tick(server, 6000);
        class_3222 back = TestHost.rejoin(server, holder);
        TestHost.tick(server, 1);
        assertEquals(20.0F, back.method_6063());
    }

    @Test
    void phantomPrismShieldSplitsOneHit() {
        MinecraftServer server = TestHost.server();
        class_3222 holder = TestHost.player(server, "phantom_prism");
        class_3222 attacker = TestHost.player(server, null);
        class_1799 prism = holder.method_6047();
        TestHost.use(holder);
        assertTrue(prism.method_7948().method_10577("PhantomPrismActive"));

        // The 8-damage hit is split, with the holder losing 2 and the attacker 6. The flag is then
        // cleared, so the same hit costs the holder the full 8 next time.
        holder.method_5643(attacker.method_48923().method_48802(attacker), 8.0F);
        assertEquals(14.0F, attacker.method_6032());
        assertEquals(18.0F, holder.method_6032());
        assertFalse(prism.method_7948().method_10577("PhantomPrismActive"));

        holder.method_5643(attacker.method_48923().method_48802(attacker), 8.0F);
        assertEquals(10.0F, holder.method_6032());
        assertEquals(14.0F, attacker.method_6032());

        TestHost.use(holder);
        class_1799 other = new class_1799(TestHost.item("soulbite"));
        holder.method_6122(class_1268.field_5808, other);
        // The prism spends 200 ticks out of the main hand. When it returns its flag is off, and
        // method_7985 stays false on the soulbite stack that filled the hand meanwhile.
        TestHost.tick(server, 200);
        holder.method_6122(class_1268.field_5808, prism);
        TestHost.tick(server, 1);
        assertFalse(prism.method_7948().method_10577("PhantomPrismActive"));
        assertFalse(other.method_7985());
    }
}
