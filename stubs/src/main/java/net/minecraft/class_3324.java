// Stand-in for Minecraft 1.20.1: PlayerManager, the players in the server's world.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Searches only the entities of method_30002; the game finds a player by uuid in any world.
     */
    public class_3222 method_14602(UUID uuid) {
        for (class_1297 entity : server.method_30002().entities) {
            if (entity instanceof class_3222 player && !player.method_31481() && player.method_5667().equals(uuid)) return player;
        }
        return null;
    }
}
