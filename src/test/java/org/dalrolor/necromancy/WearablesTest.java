/*
 * Drives three wearables through use and server ticks. Wings give flight until landing and hurt
 * after a long flight. The cloak trades 4 max health for a field_5905 effect until it is used
 * again. The apex is used up when used; 40 ticks later it hurts and pushes nearby players, then
 * empowers and renames its user for a limited time.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class WearablesTest {
    @Test
    void wingsFlyUntilLandingAndHurtAfterTooLong() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necromatic_wings");
        TestHost.use(player);
        TestHost.tick(server, 1);
        assertTrue(player.method_31549().field_7478 && player.method_31549().field_7479);
        // Health stays at 20 for 919 ticks of flight and drops by 3 on the 920th.
        TestHost.tick(server, 918);
        assertEquals(20.0F, player.method_6032());
        TestHost.tick(server, 1);
        assertEquals(17.0F, player.method_6032());
        player.method_24830(true);
        TestHost.tick(server, 1);
        assertFalse(player.method_31549().field_7478 || player.method_31549().field_7479);

        player.method_24830(false);
        TestHost.use(player);
        TestHost.tick(server, 1);
        assertTrue(player.method_31549().field_7479);
        // A second use in mid-air switches flight off at once, without waiting for a tick.
        TestHost.use(player);
        assertFalse(player.method_31549().field_7478 || player.method_31549().field_7479);
    }

    @Test
    void cloakHidesForFourHealthUntilUsedAgain() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necrotic_cloak");
        TestHost.use(player);
        assertEquals(Integer.MAX_VALUE, player.method_6112(class_1294.field_5905).method_5584());
        assertEquals(16.0F, player.method_6063());
        assertEquals(16.0F, player.method_6032());
        player.method_31472(); // logs out with the cloak on
        TestHost.tick(server, 1);
        // Rejoin carries the 16 max health over, and using the cloak again still removes the
        // effect and restores 20, so the cloak's worn state survives logging out.
        class_3222 back = TestHost.rejoin(server, player);
        TestHost.use(back);
        assertNull(back.method_6112(class_1294.field_5905));
        assertEquals(20.0F, back.method_6063());
    }

    @Test
    void apexChargesThenEmpowersAndRenamesForAWhile() {
        MinecraftServer server = TestHost.server();
        class_3222 player = TestHost.player(server, "necromatic_apex_final");
        class_3222 bystander = TestHost.player(server, null);
        // The bystander stands one block along +x with 100 health, so the blast can be measured
        // without killing it.
        bystander.method_5808(1.5, 64, 0.5, 0.0F, 0.0F);
        bystander.method_5996(class_5134.field_23716).method_6192(100.0);
        bystander.method_6033(100.0F);
        assertEquals(class_1269.field_5812, TestHost.use(player));
        assertTrue(player.method_6047().method_7960());
        assertEquals(class_1269.field_5814, TestHost.use(player));

        TestHost.tick(server, 40);
        assertEquals(60.0F, bystander.method_6032());
        assertTrue(bystander.method_18798().field_1352 > 0.0);
        assertEquals("Steve Nocternus", player.method_5797().getString());
        assertEquals(40.0F, player.method_6063());
        assertEquals(2, player.method_6112(class_1294.field_5910).method_5578());
        assertEquals(2, player.method_6112(class_1294.field_5907).method_5578());
        assertEquals(1200, player.method_6112(class_1294.field_5924).method_5584());

        TestHost.tick(server, 600);
        player.method_31472(); // logs out while empowered
        TestHost.tick(server, 100);
        class_3222 back = TestHost.rejoin(server, player);
        // 1300 ticks after the empowerment, past the 1200-tick effect, the copied max health of 40
        // is back to 20 and the name is plain Steve again.
        TestHost.tick(server, 600);
        assertEquals(20.0F, back.method_6063());
        assertEquals("Steve", back.method_5797().getString());
    }
}
