// Stand-in for Minecraft 1.20.1: Team.
package net.minecraft;

public class class_268 {
}
