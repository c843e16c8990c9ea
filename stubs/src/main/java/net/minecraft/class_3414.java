// Stand-in for Minecraft 1.20.1: SoundEvent (nothing is played).
package net.minecraft;

public class class_3414 {
}
