/*
 * Declares an item type that adds nothing to class_1792, only forwarding its settings.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;

public class EncasedSoul extends class_1792 {
    public EncasedSoul(class_1792.class_1793 settings) {
        super(settings);
    }
}
