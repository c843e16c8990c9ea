// Stand-in for Fabric Loader: FabricLoader, the entrypoints that every fabric.mod.json on the class path declares.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject entrypointMap = JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypointMap == null || !entrypointMap.has(key)) continue;
                for (JsonElement entry : entrypointMap.getAsJsonArray(key)) {
                    // Only plain class names built by a no-argument constructor work here: the
                    // entry's adapter is ignored, and Fabric's Class::member form would fail in
                    // Class.forName.
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    entrypoints.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load entrypoints " + key, e);
        }
        return entrypoints;
    }
}
