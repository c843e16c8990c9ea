// Stand-in for Minecraft 1.20.1: UseAction.
package net.minecraft;

public enum class_1839 {
    field_8952, field_8953
}
