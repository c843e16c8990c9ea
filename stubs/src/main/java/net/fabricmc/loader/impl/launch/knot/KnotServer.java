// Stand-in for Fabric Loader: KnotServer, which loads the mods on the class path into a stand-in server and runs it.
package net.fabricmc.loader.impl.launch.knot;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public final class KnotServer {
    public static void main(String[] args) throws Exception {
        for (URL url : Collections.list(KnotServer.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        }
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        // Unlike a real server, this runs a fixed tick count taken from the first argument, 20 by
        // default, 50 ms apart, and then returns.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        MinecraftServer server = new MinecraftServer();
        for (int tick = 0; tick < ticks; tick++) {
            server.method_3748(() -> true);
            Thread.sleep(50);
        }
        System.out.println("Server stopped after " + ticks + " ticks");
    }
}
