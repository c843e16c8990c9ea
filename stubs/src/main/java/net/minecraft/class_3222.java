// Stand-in for Minecraft 1.20.1: ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /**
     * The server argument is ignored here, where the game keeps it.
     */
    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
}
