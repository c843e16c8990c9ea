// Stand-in for Minecraft 1.20.1: Box, an axis-aligned box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_1014(double value) { return method_1009(value, value, value); }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_18804(class_243 vec) {
        double x = vec.field_1352, y = vec.field_1351, z = vec.field_1350;
        return new class_238(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    /** Where the segment from a to b first meets this box, if it does. */
    public Optional<class_243> method_992(class_243 a, class_243 b) {
        double[] from = {a.field_1352, a.field_1351, a.field_1350}, min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        double[] along = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
        double enter = 0.0, exit = 1.0;
        for (int i = 0; i < 3; i++) {
            if (along[i] == 0.0) {
                if (from[i] < min[i] || from[i] > max[i]) return Optional.empty();
            } else {
                double t1 = (min[i] - from[i]) / along[i], t2 = (max[i] - from[i]) / along[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        // A segment that starts inside the box yields its start point here, whereas the game's
        // raycast crosses no face and gives empty.
        return enter <= exit ? Optional.of(a.method_1019(b.method_1020(a).method_1021(enter))) : Optional.empty();
    }

    boolean method_994(class_238 box) {
        return minX < box.maxX && maxX > box.minX && minY < box.maxY && maxY > box.minY && minZ < box.maxZ && maxZ > box.minZ;
    }
}
