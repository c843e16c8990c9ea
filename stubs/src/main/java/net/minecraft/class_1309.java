// Stand-in for Minecraft 1.20.1: LivingEntity (health, max health, effects, hands, item use, damage and death).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth = new class_1324(20.0);
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new HashMap<>();
    private float health = 20.0F;
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    private class_1309 attacker;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) maxHealth.method_6201(); }
    public class_1324 method_5996(class_1320 attribute) { return attribute == class_5134.field_23716 ? maxHealth : null; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0.0F; }

    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, new class_1799(null, 0)); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        itemUseTimeLeft = method_5998(hand).method_7909().method_7881(method_5998(hand));
    }

    public boolean method_6115() { return activeHand != null; }

    public void method_6075() {
        if (activeHand == null) return;
        class_1799 stack = method_5998(activeHand);
        activeHand = null;
        stack.method_7909().method_7840(stack, method_37908(), this, itemUseTimeLeft);
    }

    public void method_6015(class_1309 attacker) { this.attacker = attacker; }
    public void method_20235(class_1304 slot) { }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike Minecraft, there is no armor, resistance or hurt cooldown, so each allowed hit on
        // a non-client world subtracts the full amount.
        if (method_37908().field_9236 || health <= 0.0F
                || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        method_6033(health - amount);
        if (health <= 0.0F) method_6078(source);
        return true;
    }

    /**
     * Only the kill event fires, and only with an attacker, while Minecraft also drops loot and
     * Fabric fires its after-death event.
     */
    public void method_6078(class_1282 source) {
        if (source.method_5529() != null) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity((class_3218) method_37908(), source.method_5529(), this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (activeHand != null && itemUseTimeLeft > 0) itemUseTimeLeft--;
    }
}
