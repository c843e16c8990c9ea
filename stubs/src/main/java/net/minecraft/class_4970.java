// Stand-in for Minecraft 1.20.1: AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
    /**
     * Settings are ignored here; the game builds the block from them.
     */
    protected class_4970(class_2251 settings) {
    }

    public static class class_2251 {
        private float hardness;
        private float resistance;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }
    }
}
