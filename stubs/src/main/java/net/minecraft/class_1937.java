// Stand-in for Minecraft 1.20.1: World, its blocks by position, its entities and its time.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    final List<class_1297> entities = new CopyOnWriteArrayList<>();
    final class_269 scoreboard = new class_269();
    private final Map<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
    private final class_8109 damageSources = new class_8109();
    protected long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }
    public long method_8510() { return time; }
    public class_8109 method_48963() { return damageSources; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26204() == class_2246.field_10124; }

    /**
     * Always stores the state and returns true here, where Minecraft returns false outside the
     * height limit or for an unchanged state.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The drop flag is ignored, so nothing drops, unlike Minecraft.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        return !method_22347(pos) && method_8501(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)).toList();
    }

    /**
     * Damages living entities in range with Minecraft's falloff formula, but leaves out block
     * exposure, knockback, fire and block destruction.
     */
    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_243 center = new class_243(x, y, z);
        double radius = 2.0 * power;
        for (class_1309 living : method_8390(class_1309.class, new class_238(x, y, z, x, y, z).method_1014(radius), e -> true)) {
            double impact = 1.0 - living.method_19538().method_1022(center) / radius;
            if (impact > 0.0) living.method_5643(new class_1282(entity), (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0));
        }
        return new class_1927();
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public void method_20290(int eventId, class_2338 pos, int data) { }

    public enum class_7867 {
        field_40888
    }
}
