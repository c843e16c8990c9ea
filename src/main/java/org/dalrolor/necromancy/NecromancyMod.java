/*
 * Creates every necromancy item and block once, as static constants, when the class loads. When
 * the loader calls onInitialize, it gives each constant an id under the MOD_ID namespace and hooks
 * three server-side events. Each block goes into field_41175 and is paired with a class_1747
 * wrapper in field_41178 under the same path. The event callbacks pass kills, incoming damage and
 * entity attacks to SoulPrism, PhantomPrism and AMPE, but only when the player holds one of those
 * items.
 */
package org.dalrolor.necromancy;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.dalrolor.necromancy.blocks.MegaChargedSoulSpeedBlock;
import org.dalrolor.necromancy.blocks.SoulCoreBlock;
import org.dalrolor.necromancy.blocks.SoulSpeedBlock;
import org.dalrolor.necromancy.blocks.SuperChargedSoulSpeedBlock;
import org.dalrolor.necromancy.items.AMPE;
import org.dalrolor.necromancy.items.BottleOfEncasedSoul;
import org.dalrolor.necromancy.items.BottleOfMicroSouls;
import org.dalrolor.necromancy.items.ClownHammer;
import org.dalrolor.necromancy.items.DaggerHead;
import org.dalrolor.necromancy.items.EncasedSoul;
import org.dalrolor.necromancy.items.ExtractedSoul;
import org.dalrolor.necromancy.items.ModifiedSoul;
import org.dalrolor.necromancy.items.NecromaticApexFinal;
import org.dalrolor.necromancy.items.NecromaticApexStage0;
import org.dalrolor.necromancy.items.NecromaticApexStage1;
import org.dalrolor.necromancy.items.NecromaticApexStage2;
import org.dalrolor.necromancy.items.NecromaticFlameThrower;
import org.dalrolor.necromancy.items.NecromaticLauncher;
import org.dalrolor.necromancy.items.NecromaticRapier;
import org.dalrolor.necromancy.items.NecromaticWings;
import org.dalrolor.necromancy.items.NecroticCharm;
import org.dalrolor.necromancy.items.NecroticCloak;
import org.dalrolor.necromancy.items.PhantomPrism;
import org.dalrolor.necromancy.items.ScytheHead;
import org.dalrolor.necromancy.items.SoulDagger;
import org.dalrolor.necromancy.items.SoulFlintNSteelItem;
import org.dalrolor.necromancy.items.SoulPrism;
import org.dalrolor.necromancy.items.SoulScythe;
import org.dalrolor.necromancy.items.SoulWand;
import org.dalrolor.necromancy.items.Soulbite;
import org.dalrolor.necromancy.items.SpiritFruit;

public class NecromancyMod implements ModInitializer {
    /**
     * Namespace for every class_2960 id built in onInitialize, so changing it changes every id
     * registered below at once.
     */
    public static final String MOD_ID = "necromancy";

    /**
     * Each constant is built once when the class loads and is the same object that onInitialize
     * later registers. Most use a class_1793 builder with method_7889, here 64. CLOWN_HAMMER and
     * AMPE use FabricItemSettings().maxCount(1) instead.
     */
    public static final class_1792 SOULBITE = new Soulbite(new class_1792.class_1793().method_7889(64));
    public static final class_1792 CLOWN_HAMMER = new ClownHammer(class_1834.field_22033, 8, 1.0F, new FabricItemSettings().maxCount(1));
    public static final class_1792 NECROMATIC_WINGS = new NecromaticWings(new class_1792.class_1793().method_7889(1));
    public static final class_1792 SOUL_PRISM = new SoulPrism(new class_1792.class_1793().method_7889(1));
    public static final class_1792 AMPE = new AMPE(new FabricItemSettings().maxCount(1));
    public static final class_1792 SOUL_FLINT_N_STEEL = new SoulFlintNSteelItem(new class_1792.class_1793().method_7889(1));


    public static final class_1792 EXTRACTED_SOUL = new ExtractedSoul(new class_1792.class_1793().method_7889(16));
    public static final class_1792 MODIFIED_SOUL = new ModifiedSoul(new class_1792.class_1793().method_7889(16));
    public static final class_1792 ENCASED_SOUL = new EncasedSoul(new class_1792.class_1793().method_7889(16));
    public static final class_1792 DAGGER_HEAD = new DaggerHead(new class_1792.class_1793().method_7889(4));
    public static final class_1792 NECROTIC_CLOAK = new NecroticCloak(new class_1792.class_1793().method_7889(1));
    public static final class_1792 SPIRIT_FRUIT = new SpiritFruit(new class_1792.class_1793().method_7889(16));
    public static final class_1792 PHANTOM_PRISM = new PhantomPrism(new class_1792.class_1793().method_7889(1));
    public static final class_1792 SCYTHE_HEAD = new ScytheHead(new class_1792.class_1793().method_7889(1));
    public static final class_1792 NECROMATIC_LAUNCHER = new NecromaticLauncher(new class_1792.class_1793().method_7889(1));
    /**
     * SOUL_WAND and SOUL_DAGGER call method_7895 (50 and 250) instead of method_7889.
     * NECROMATIC_RAPIER chains both: method_7889(1), then method_7895(250).
     */
    public static final class_1792 SOUL_WAND = new SoulWand(new class_1792.class_1793().method_7895(50));
    public static final class_1792 SOUL_DAGGER = new SoulDagger(new class_1792.class_1793().method_7895(250));
    public static final class_1792 NECROMATIC_RAPIER = new NecromaticRapier(class_1834.field_8930, 4, -2.0F, new class_1792.class_1793().method_7889(1).method_7895(250));
    public static final class_1792 NECROMATIC_FLAME_THROWER = new NecromaticFlameThrower(new class_1792.class_1793().method_7889(1));
    public static final class_1792 SOUL_SCYTHE = new SoulScythe(class_1834.field_22033, 8, 1.6F, new class_1792.class_1793().method_7889(1));
    public static final class_1792 NECROTIC_CHARM = new NecroticCharm(new class_1792.class_1793().method_7889(1));
    
    /**
     * The four apex stages are separate instances with separate ids (registered together further
     * down). Nothing here links one stage to the next.
     */
    public static final class_1792 NECROMATIC_APEX_STAGE0 = new NecromaticApexStage0(new class_1792.class_1793().method_7889(1));
    public static final class_1792 NECROMATIC_APEX_STAGE1 = new NecromaticApexStage1(new class_1792.class_1793().method_7889(1));
    public static final class_1792 NECROMATIC_APEX_STAGE2 = new NecromaticApexStage2(new class_1792.class_1793().method_7889(1));
    public static final class_1792 NECROMATIC_APEX_FINAL = new NecromaticApexFinal(new class_1792.class_1793().method_7889(1));
    public static final class_1792 BOTTLE_OF_ENCASED_SOUL = new BottleOfEncasedSoul(new class_1792.class_1793().method_7889(1));
    public static final class_1792 BOTTLE_OF_MICRO_SOULS = new BottleOfMicroSouls(new class_1792.class_1793().method_7889(1));

    // === BLOCKS + BLOCK ITEMS ===
    public static final class_2248 SOUL_CORE_BLOCK = new SoulCoreBlock(class_4970.class_2251.method_9637().method_9629(4.0f, 6.0f));
    /**
     * Like SOUL_CORE_BLOCK above, each block uses the same settings chain, method_9637 then
     * method_9629(4.0f, 6.0f), so only the class differs. The matching class_1747 items are
     * created inline in onInitialize and are not kept in fields.
     */
    public static final class_2248 SOUL_SPEED_BLOCK = new SoulSpeedBlock(class_4970.class_2251.method_9637().method_9629(4.0f, 6.0f));
    public static final class_2248 SUPER_CHARGED_SOUL_SPEED_BLOCK = new SuperChargedSoulSpeedBlock(class_4970.class_2251.method_9637().method_9629(4.0f, 6.0f));
    public static final class_2248 MEGA_CHARGED_SOUL_SPEED_BLOCK = new MegaChargedSoulSpeedBlock(class_4970.class_2251.method_9637().method_9629(4.0f, 6.0f));

    /**
     * Runs once, when the loader reaches this initializer. The objects above already exist by then
     * and only receive ids here. Every constant used by the event hooks is therefore built before
     * any hook can fire.
     */
    @Override
    public void onInitialize() {
        // Register SOUL_FLINT_N_STEEL
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_flint_n_steel"), SOUL_FLINT_N_STEEL);

        // Each call pairs MOD_ID with a path to form the id, so "extracted_soul" becomes
        // necromancy:extracted_soul, and binds it to one constant in field_41178. Each path in
        // this run of calls is distinct.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "extracted_soul"), EXTRACTED_SOUL);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "modified_soul"), MODIFIED_SOUL);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "encased_soul"), ENCASED_SOUL);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_wand"), SOUL_WAND);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_dagger"), SOUL_DAGGER);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_scythe"), SOUL_SCYTHE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necrotic_charm"), NECROTIC_CHARM);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "dagger_head"), DAGGER_HEAD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "scythe_head"), SCYTHE_HEAD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_rapier"), NECROMATIC_RAPIER);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_launcher"), NECROMATIC_LAUNCHER);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_flame_thrower"), NECROMATIC_FLAME_THROWER);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soulbite"), SOULBITE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "clown_hammer"), CLOWN_HAMMER);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "bottle_of_micro_souls"), BOTTLE_OF_MICRO_SOULS);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "bottle_of_encased_soul"), BOTTLE_OF_ENCASED_SOUL);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "ampe"), AMPE);
        
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necrotic_cloak"), NECROTIC_CLOAK);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "spirit_fruit"), SPIRIT_FRUIT);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "phantom_prism"), PHANTOM_PRISM);
        
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_apex_stage0"), NECROMATIC_APEX_STAGE0);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_apex_stage1"), NECROMATIC_APEX_STAGE1);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_apex_stage2"), NECROMATIC_APEX_STAGE2);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_apex_final"), NECROMATIC_APEX_FINAL);

        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "necromatic_wings"), NECROMATIC_WINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_prism"), SOUL_PRISM);

        // Register each block together with its BlockItem
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "soul_core_block"), SOUL_CORE_BLOCK);
        // The wrapper gets a fresh default class_1793, so block items carry none of the custom
        // settings used above. Reusing the block's path from the field_41175 call above links
        // block and item by the same id in the two registries.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_core_block"), new class_1747(SOUL_CORE_BLOCK, new class_1792.class_1793()));
        
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "soul_speed_block"), SOUL_SPEED_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soul_speed_block"), new class_1747(SOUL_SPEED_BLOCK, new class_1792.class_1793()));
        
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "super_charged_soul_speed_block"), SUPER_CHARGED_SOUL_SPEED_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "super_charged_soul_speed_block"), new class_1747(SUPER_CHARGED_SOUL_SPEED_BLOCK, new class_1792.class_1793()));
        
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "mega_charged_soul_speed_block"), MEGA_CHARGED_SOUL_SPEED_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "mega_charged_soul_speed_block"), new class_1747(MEGA_CHARGED_SOUL_SPEED_BLOCK, new class_1792.class_1793()));

        // Soul Prism: a kill by a player holding it grants a heart
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, killer, killed) -> {
            // The class_1657 pattern skips any killer that is not a player, so mob kills do
            // nothing. Both method_6047 and method_6079 are tested, so the prism counts in either
            // hand. The check is instanceof, so a subclass of SoulPrism also qualifies.
            if (killer instanceof class_1657 player && (player.method_6047().method_7909() instanceof SoulPrism || player.method_6079().method_7909() instanceof SoulPrism)) {
                SoulPrism.onPlayerKill(player);
            }
        });

        // Phantom Prism: an active shield takes the hit in place of the normal damage
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Only method_6047 is tested here, unlike the Soul Prism hook, so a prism held in the
            // other hand is ignored. The stack must also carry the boolean "PhantomPrismActive",
            // read with method_10577. The amount is passed unchanged to handleDamage.
            if (entity instanceof class_1657 player && player.method_6047().method_7909() instanceof PhantomPrism && player.method_6047().method_7948().method_10577("PhantomPrismActive")) {
                // The attacker is whatever source.method_5529() returns, but only if it is a
                // class_1309. If it returns null or some other type, the instanceof test fails and
                // null is passed, so handleDamage must accept a null attacker.
                PhantomPrism.handleDamage(player, amount, source.method_5529() instanceof class_1309 attacker ? attacker : null);
                // Returning false from an ALLOW_DAMAGE listener makes Fabric cancel the damage, so
                // handleDamage is the only reaction to this hit.
                return false;
            }
            // Returning true leaves the damage to go ahead unless another ALLOW_DAMAGE listener
            // returns false.
            return true;
        });

        // AMPE: left click pushes, or pulls while sneaking
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // The stack comes from method_5998(hand), the hand used for this attack, not always
            // method_6047. The pattern variable ampe is the held item instance itself, so
            // leftClickAction runs on that object. Nothing runs while world.field_9236 is true.
            // method_5715 is passed through as the second argument.
            if (!world.field_9236 && player.method_5998(hand).method_7909() instanceof AMPE ampe) {
                ampe.leftClickAction(player, player.method_5715());
            }
            // The same value is returned whether or not the AMPE branch ran, so this callback
            // reports the same result for every attack.
            return class_1269.field_5811;
        });

        // Printed to standard output once, after all registrations and the three hooks. Reaching
        // it means none of the calls above threw.
        System.out.println("Necromancy mod initialized! All items, stages, and Soul Core Block registered.");
    }
}
