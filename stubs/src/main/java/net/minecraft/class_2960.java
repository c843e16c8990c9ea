// Stand-in for Minecraft 1.20.1: Identifier (namespace:path).
package net.minecraft;

/**
 * Any strings are accepted here; Minecraft's Identifier throws on characters outside its allowed
 * set.
 */
public record class_2960(String namespace, String path) {
}
