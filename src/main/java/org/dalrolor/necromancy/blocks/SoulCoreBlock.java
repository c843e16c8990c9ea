/*
 * Declares a block type that adds nothing to class_2248, only passing its settings to the parent.
 */
package org.dalrolor.necromancy.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class SoulCoreBlock extends class_2248 {
    public SoulCoreBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
