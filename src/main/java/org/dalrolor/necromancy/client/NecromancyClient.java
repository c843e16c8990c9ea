/*
 * Client-only Fabric entry point whose onInitializeClient body is empty, so it performs no client
 * setup.
 */
package org.dalrolor.necromancy.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class NecromancyClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
