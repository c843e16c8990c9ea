/*
 * A melee item that deals its own damage on each hit. The damage is 5 base, plus 0.5 per block the
 * player has fallen, plus 0.5 per stored soul kill, capped at 100 kills. It then clears the fall
 * distance. On the server, a target that is no longer alive after the hit raises the "SoulKills"
 * value in the stack's NBT. Every hit, from any attacker, costs one durability.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;

public class SoulScythe extends class_1829 {
    private static final float BASE_ATTACK_DAMAGE = 5.0f;
    private static final float DAMAGE_MULTIPLIER_PER_BLOCK = 0.5f;
    private static final float DAMAGE_PER_SOUL_KILL = 0.5f;
    private static final int MAX_SOUL_KILLS = 100;

    public SoulScythe(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            class_1937 world = player.method_37908();
            float fallDistance = player.field_6017;
            float extraDamage = fallDistance * DAMAGE_MULTIPLIER_PER_BLOCK;
            // With the cap, the kill bonus is at most 100 × 0.5 = 50.
            int soulKills = Math.min(stack.method_7948().method_10550("SoulKills"), MAX_SOUL_KILLS);
            extraDamage += soulKills * DAMAGE_PER_SOUL_KILL;
            // A 4-block fall with 10 kills gives 5 + 2 + 5 = 12.
            target.method_5643(world.method_48963().method_48802(player), BASE_ATTACK_DAMAGE + extraDamage);
            // Resetting the fall distance means the fall bonus applies to this one hit only.
            player.field_6017 = 0;
            
            // Counted only on the server, after the damage, when method_5805 reports the target no
            // longer alive.
            if (!world.field_9236 && !target.method_5805()) {
                int newKills = Math.min(soulKills + 1, MAX_SOUL_KILLS);
                stack.method_7948().method_10569("SoulKills", newKills);
            }
        }
        // Sits outside the player check, so non-player attackers also wear the item.
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Gives it an enchanted look
    }
}
