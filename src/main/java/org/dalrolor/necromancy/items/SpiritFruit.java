/*
 * Item that attaches a food component built from 4, 0.3f and method_19242 to whatever settings it
 * receives.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class SpiritFruit extends class_1792 {
    public SpiritFruit(class_1792.class_1793 settings) {
        super(settings.method_19265(new class_4174.class_4175()
                .method_19238(4)
                .method_19237(0.3f)
                .method_19242()));
    }
}
