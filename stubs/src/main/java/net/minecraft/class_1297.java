// Stand-in for Minecraft 1.20.1: Entity (position, velocity, flags; no physics).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public float field_6017;
    public boolean field_6037;
    private final class_1299<?> type;
    private final class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private volatile boolean onGround;
    private volatile boolean removed;
    private boolean sneaking, invisible, noGravity, customNameVisible;
    private int fireTicks;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { this.velocity = velocity.method_1031(x, y, z); }

    /**
     * The tickDelta argument is ignored here, while Minecraft uses it to interpolate pitch and yaw
     * between ticks.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_5836(float tickDelta) { return method_19538().method_1031(0, method_18381(method_18376()), 0); }
    public class_4050 method_18376() { return class_4050.field_18076; }
    /**
     * The pose is ignored, so eye height stays at 0.85 of the type's height: a 1.8-high player
     * gets 1.53 here against 1.62 in Minecraft.
     */
    public float method_18381(class_4050 pose) { return type.height * 0.85F; }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public boolean method_5805() { return !removed; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public int method_20802() { return fireTicks; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_5767() { return invisible; }
    public void method_5665(class_2561 name) { this.customName = name; }
    public class_2561 method_5797() { return customName; }
    public void method_5880(boolean visible) { this.customNameVisible = visible; }
    public class_1299<?> method_5864() { return type; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public class_3419 method_5634() { return class_3419.field_15254; }
    public String method_5820() { return uuid.toString(); }
    public class_8109 method_48923() { return world.method_48963(); }

    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Empty here, so nothing moves, falls or counts down fire ticks, all of which Minecraft's
     * entity tick does.
     */
    public void method_5773() {
    }
}
