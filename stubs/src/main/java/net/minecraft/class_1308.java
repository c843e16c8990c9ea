// Stand-in for Minecraft 1.20.1: MobEntity (no AI: only its target).
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public void method_5980(class_1309 target) { this.target = target; }
}
