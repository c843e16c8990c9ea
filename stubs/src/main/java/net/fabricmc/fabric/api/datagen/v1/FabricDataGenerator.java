// Stand-in for Fabric API: FabricDataGenerator, which hands out the packs that data providers are added to.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public Pack createPack() { return new Pack(); }

    /**
     * Holds nothing here, unlike Fabric API's Pack, which has addProvider methods.
     */
    public static class Pack {
    }
}
