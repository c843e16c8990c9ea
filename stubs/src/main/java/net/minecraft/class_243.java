// Stand-in for Minecraft 1.20.1: Vec3d.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 vec) { return method_1031(vec.field_1352, vec.field_1351, vec.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 vec) { return method_1031(-vec.field_1352, -vec.field_1351, -vec.field_1350); }
    public class_243 method_1021(double value) { return new class_243(field_1352 * value, field_1351 * value, field_1350 * value); }

    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        // Scaling by the reciprocal can round in the last bit differently from the game, which
        // divides each part by the length.
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1.0 / length);
    }

    public double method_1022(class_243 vec) {
        double dx = vec.field_1352 - field_1352, dy = vec.field_1351 - field_1351, dz = vec.field_1350 - field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
