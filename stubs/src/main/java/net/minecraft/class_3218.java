// Stand-in for Minecraft 1.20.1: ServerWorld, ticked by its server.
package net.minecraft;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    /**
     * Returns count here, while Minecraft returns how many players were sent the particles.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        return count;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        entities.removeIf(class_1297::method_31481);
        entities.forEach(class_1297::method_5773);
    }
}
