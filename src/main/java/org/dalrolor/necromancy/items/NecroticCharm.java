/*
 * While the charm ticks in a player's inventory on the server, a player at zero health or below is
 * brought back to 10 health and cleared, one charm is used up, and world event 2003 plays at their
 * position.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class NecroticCharm extends class_1792 {
    public NecroticCharm(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // The removed check keeps a player already taken out of the world from being revived.
            if (player.method_6032() <= 0.0F && !player.method_31481()) {
                player.method_6033(10.0F);
                player.method_6012();
                stack.method_7934(1); // consume charm
                world.method_20290(2003, player.method_24515(), 0); // particles
            }
        }
    }
}
