// Stand-in for Minecraft 1.20.1: Explosion (its damage is dealt by World.createExplosion).
package net.minecraft;

public class class_1927 {
}
