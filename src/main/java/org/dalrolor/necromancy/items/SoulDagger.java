/*
 * Extends class_1829 with a per-stack counter. Each hit runs effects and wear, and a hit after
 * which the target fails method_5805 adds one to an integer stored under KILL_TAG in the stack's
 * compound. That count feeds both method_8020 and the tooltip.
 */
package org.dalrolor.necromancy.items;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class SoulDagger extends class_1829 {
    /**
     * Key shared by the writer addSoulKill and the reader getSoulKills; renaming it leaves counts
     * already stored on existing stacks unread.
     */
    private static final String KILL_TAG = "SoulKills";
    
    public SoulDagger(class_1792.class_1793 settings) {
        super(class_1834.field_8923, 2, -2.0F, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();
        
        // Set the target on fire and apply status effects
        if (!world.field_9236) {
            target.method_5639(5);
            target.method_6092(new class_1293(class_1294.field_5899, 200, 0));
            target.method_6092(new class_1293(class_1294.field_5905, 100, 0));
        }

        // Wear down the weapon
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));

        // Check for kill and increment counter
        if (!target.method_5805()) {
            addSoulKill(stack);
        }
        
        return true;
    }
    
    private void addSoulKill(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        // Read-then-write increment: a stored 4 becomes 5.
        int kills = nbt.method_10550(KILL_TAG);
        nbt.method_10569(KILL_TAG, kills + 1);
    }
    
    public static int getSoulKills(class_1799 stack) {
        // Yields 0 when the stack has no compound or lacks the key, so a fresh dagger reads as
        // zero kills.
        if (!stack.method_7985() || !stack.method_7969().method_10545(KILL_TAG)) {
            return 0;
        }
        return stack.method_7969().method_10550(KILL_TAG);
    }
    
    @Override
    public float method_8020() {
        // Adds kills divided by 5 with no cap, e.g. 7 kills gives +1.4; the count comes from the
        // stack method_7854 returns.
        return super.method_8020() + (getSoulKills(method_7854()) / 5.0F);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Added before the super call, so these lines sit above anything the superclass appends.
        tooltip.add(class_2561.method_43470("§bSoul Kills: " + getSoulKills(stack)));
        tooltip.add(class_2561.method_43470("§cPower grows with each soul..."));
        super.method_7851(stack, world, tooltip, context);
    }
}
