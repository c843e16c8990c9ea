// Stand-in for Minecraft 1.20.1: MinecraftServer, one world, a task queue and the tick loop's single step.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Fires only the end-of-tick event, while Fabric also fires START_SERVER_TICK before
     * Minecraft's tick.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        overworld.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
