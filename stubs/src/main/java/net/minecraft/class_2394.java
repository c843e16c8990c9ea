// Stand-in for Minecraft 1.20.1: ParticleEffect (nothing is rendered).
package net.minecraft;

public class class_2394 {
}
