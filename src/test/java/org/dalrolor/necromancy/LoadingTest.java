/*
 * Checks that running the mod's entrypoints the way the host does registers every listed item and
 * block. It also checks that each block's item points back to that same block instance. Finally it
 * checks that there is exactly one client entrypoint and that the data generators create exactly
 * one pack in total.
 */
package org.dalrolor.necromancy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void entrypointsRegisterEveryItemAndBlock() {
        TestHost.server();
        for (String id : List.of("soul_flint_n_steel", "extracted_soul", "modified_soul", "encased_soul", "soul_wand",
                "soul_dagger", "soul_scythe", "necrotic_charm", "dagger_head", "scythe_head", "necromatic_rapier",
                "necromatic_launcher", "necromatic_flame_thrower", "soulbite", "clown_hammer", "bottle_of_micro_souls",
                "bottle_of_encased_soul", "ampe", "necrotic_cloak", "spirit_fruit", "phantom_prism", "necromatic_apex_stage0",
                "necromatic_apex_stage1", "necromatic_apex_stage2", "necromatic_apex_final", "necromatic_wings", "soul_prism")) {
            assertNotNull(TestHost.item(id), id);
        }
        for (String id : List.of("soul_core_block", "soul_speed_block", "super_charged_soul_speed_block", "mega_charged_soul_speed_block")) {
            // Blocks are looked up in their own registry under the mod's namespace. The item with
            // the same path must be a class_1747 whose method_7711 returns this exact instance, or
            // the cast or assertSame fails.
            class_2248 block = class_7923.field_41175.method_10223(new class_2960(NecromancyMod.MOD_ID, id));
            assertNotNull(block, id);
            assertSame(block, ((class_1747) TestHost.item(id)).method_7711());
        }

        List<ClientModInitializer> clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        assertEquals(1, clients.size());
        // The client initializer is run as well, so a failure during client setup shows up in this
        // test.
        clients.get(0).onInitializeClient();
        // A one-element array lets the anonymous generator count createPack calls, because code
        // inside a lambda can only capture effectively final locals.
        int[] packs = {0};
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(new FabricDataGenerator() {
            @Override
            public Pack createPack() {
                packs[0]++;
                return super.createPack();
            }
        }));
        // The count is summed over every datagen entrypoint, so the mod as a whole must create
        // exactly one pack.
        assertEquals(1, packs[0]);
    }
}
