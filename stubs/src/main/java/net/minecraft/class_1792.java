// Stand-in for Minecraft 1.20.1: Item and its Settings.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;
    private final int maxDamage;
    private final class_4174 foodComponent;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.foodComponent = settings.foodComponent;
    }

    /**
     * Always passes here, even for a food item, which Minecraft starts eating when the user can
     * consume it.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { }
    /**
     * Always 0 here, while Minecraft gives food items 32 ticks, or 16 for fast ones.
     */
    public int method_7881(class_1799 stack) { return 0; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    public boolean method_7886(class_1799 stack) { return false; }
    public boolean method_7846() { return maxDamage > 0; }
    public class_1799 method_7854() { return new class_1799(this); }

    public int method_7882() { return maxCount; }
    public int method_7841() { return maxDamage; }
    public class_4174 method_19264() { return foodComponent; }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_4174 foodComponent;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
        public class_1793 method_19265(class_4174 foodComponent) { this.foodComponent = foodComponent; return this; }
    }
}
