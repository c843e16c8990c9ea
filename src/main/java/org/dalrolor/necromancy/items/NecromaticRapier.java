package org.dalrolor.necromancy.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Sword item charged by holding use. On release it dashes along the look direction with power
 * scaled by charge.
 */
public class NecromaticRapier extends class_1829 {

    private static final int MAX_CHARGE_TICKS = 40;
    private static final int COOLDOWN_TICKS = 10; // short cooldown so player can't spam
    private static final double BASE_POWER = 3.0; // minimum dash power
    private static final double MAX_POWER = 5.0;  // maximum dash power
    private static final double MAX_UP_VELOCITY = 2.0; // reduced upward
    private static final double MAX_DOWN_VELOCITY = -2.0; // reduced downward

    // particle spawn params
    private static final int PARTICLES_PER_STEP = 5;
    private static final double PARTICLE_SPEED = 0.02;

    public NecromaticRapier(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material,attackDamage,attackSpeed,settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Use length 40, so remainingUseTicks counts down from 40 while the item is held.
        return MAX_CHARGE_TICKS;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // begin charging
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        // Example: released with 15 ticks remaining gives 25 charged.
        int chargedTicks = MAX_CHARGE_TICKS - remainingUseTicks;
        // A release in the same tick as the start does nothing and sets no cooldown.
        if (chargedTicks <= 0) return; // nothing to do

        // scale power between BASE_POWER and MAX_POWER based on charge
        double chargeRatio = Math.min(1.0, (double) chargedTicks / MAX_CHARGE_TICKS);
        // Example: 25 charged gives ratio 0.625 and power 3 + 2 × 0.625 = 4.25. Full charge gives
        // 5.0.
        double power = BASE_POWER + (MAX_POWER - BASE_POWER) * chargeRatio;

    // dash along the player's look direction
    class_243 look = player.method_5828(1.0F).method_1029();
    class_243 dashVec = look.method_1021(power);

    // Clamp vertical velocity to MAX_UP_VELOCITY and MAX_DOWN_VELOCITY
    double clampedY = Math.max(Math.min(dashVec.field_1351, MAX_UP_VELOCITY), MAX_DOWN_VELOCITY);
    dashVec = new class_243(dashVec.field_1352, clampedY, dashVec.field_1350);

    // starting position for particles
    class_243 start = player.method_19538();

    // add the dash to the player's velocity and mark it for syncing
    player.method_5762(dashVec.field_1352, dashVec.field_1351, dashVec.field_1350);
    player.field_6037 = true;

    // apply cooldown so player doesn't spam the dash
        player.method_7357().method_7906(this, COOLDOWN_TICKS);

        // simple swoosh particle on server: sample along the dash and spawn particles
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // compute a few sample points along the dash
            class_243 end = start.method_1019(dashVec);
            // The floor of 1 keeps very short dashes sampled.
            double dist = Math.max(1.0, start.method_1022(end));
            // Example: distance 4.25 gives (int)25.5 + 8 = 33 samples. The inclusive loop spawns
            // at 34 points, both ends included.
            int samples = (int) (dist * 6) + 8; // more samples for longer dash
            for (int i = 0; i <= samples; i++) {
                double t = (double) i / samples;
                double px = start.field_1352 + (end.field_1352 - start.field_1352) * t;
                double py = start.field_1351 + (end.field_1351 - start.field_1351) * t;
                double pz = start.field_1350 + (end.field_1350 - start.field_1350) * t;

                serverWorld.method_14199(class_2398.field_22246, px, py, pz, PARTICLES_PER_STEP, 0.01, 0.01, 0.01, PARTICLE_SPEED);
            }
        }
    }
}
