package org.dalrolor.necromancy.items;

import net.minecraft.class_1792;

public class BottleOfMircroSouls extends class_1792 {
    public BottleOfMircroSouls(class_1792.class_1793 settings) {
        super(settings);
    }
}
