package org.dalrolor.necromancy;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Loads the mod once per run through fabric.mod.json, as the host does, and plays the host's part. */
final class TestHost {
    /**
     * Guarded by the synchronized server(), so entrypoints run once even if tests run in parallel.
     */
    private static boolean loaded;

    static synchronized MinecraftServer server() {
        if (!loaded) {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            loaded = true;
        }
        // A new server on every call, while registrations stay from the first load.
        return new MinecraftServer();
    }

    static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(new class_2960(NecromancyMod.MOD_ID, path));
    }

    /** A player at (0.5, 64, 0.5) looking along +z, in the air, holding the mod's item (or nothing). */
    static class_3222 player(MinecraftServer server, String item) {
        class_3222 player = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), "Steve"));
        player.method_5808(0.5, 64, 0.5, 0.0F, 0.0F);
        if (item != null) player.method_6122(class_1268.field_5808, new class_1799(item(item)));
        // Added to the world only after position and hand are set.
        server.method_30002().method_8649(player);
        return player;
    }

    /** The same player logging back in after {@code player.method_31472()}, with its saved max health and main-hand stack. */
    static class_3222 rejoin(MinecraftServer server, class_3222 player) {
        // Same profile, so the mod sees the same player id coming back.
        class_3222 back = new class_3222(server, server.method_30002(), player.method_7334());
        back.method_5808(0.5, 64, 0.5, 0.0F, 0.0F);
        // Carries over the max health the mod left, so tests can check the mod restores it itself.
        back.method_5996(class_5134.field_23716).method_6192(player.method_6063());
        // The same stack object, so whatever the mod wrote on it carries across.
        back.method_6122(class_1268.field_5808, player.method_6047());
        server.method_30002().method_8649(back);
        return back;
    }

    static class_1308 zombie(MinecraftServer server, double x, double y, double z) {
        class_1308 zombie = class_1299.field_6051.method_5883(server.method_30002());
        zombie.method_5808(x, y, z, 0.0F, 0.0F);
        server.method_30002().method_8649(zombie);
        return zombie;
    }

    /** Right-click with the main-hand item. */
    static class_1269 use(class_3222 player) {
        return player.method_6047().method_7909().method_7836(player.method_37908(), player, class_1268.field_5808).method_5467();
    }

    static void tick(MinecraftServer server, int ticks) {
        // One server step per iteration; the supplier always answers true.
        for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
    }
}
