/*
 * Defines an item whose settings carry a component built with 7, 0.6f and three flag calls, passed
 * straight to the superclass.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;
import net.minecraft.class_4174;

public class Soulbite extends class_1792 {
    public Soulbite(class_1792.class_1793 settings) {
        super(settings.method_19265(new class_4174.class_4175()
                .method_19238(7)
                .method_19237(0.6f)
                .method_19241()
                .method_19240()
                .method_19242()));
    }
}
