/*
 * Plain item with no behavior beyond its base class.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;

public class ScytheHead extends class_1792 {
    public ScytheHead(class_1792.class_1793 settings) {
        super(settings);
    }
}
