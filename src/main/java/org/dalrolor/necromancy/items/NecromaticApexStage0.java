/*
 * Plain item subclass whose constructor passes its settings to the superclass.
 */
package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;

public class NecromaticApexStage0 extends class_1792 {
    public NecromaticApexStage0(class_1792.class_1793 settings) {
        super(settings);
    }
}
