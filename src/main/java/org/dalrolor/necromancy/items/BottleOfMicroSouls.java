/*
 * Adds no behavior of its own to class_1792; the constructor passes its settings straight to
 * super.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;

public class BottleOfMicroSouls extends class_1792 {
    public BottleOfMicroSouls(class_1792.class_1793 settings) {
        super(settings);
    }
}
