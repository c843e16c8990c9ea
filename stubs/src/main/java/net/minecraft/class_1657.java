// Stand-in for Minecraft 1.20.1: PlayerEntity (profile, abilities, cooldowns, attack, inventory ticks of both hands).
package net.minecraft;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();

    protected class_1657(class_1937 world, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public GameProfile method_7334() { return gameProfile; }
    public class_269 method_7327() { return method_37908().scoreboard; }
    public void method_7353(class_2561 message, boolean overlay) { }
    public class_1656 method_31549() { return abilities; }
    public void method_7355() { }
    public class_1796 method_7357() { return itemCooldownManager; }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    @Override
    public String method_5820() { return gameProfile.getName(); }

    /**
     * Deals 1 plus any sword damage, without the attack cooldown, critical hits, enchantment bonus
     * or knockback that Minecraft applies.
     */
    public void method_7324(class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null);
        if (result != class_1269.field_5811) return;
        class_1799 stack = method_6047();
        float damage = 1.0F + (stack.method_7909() instanceof class_1829 sword ? sword.method_8020() : 0.0F);
        if (target.method_5643(method_48923().method_48802(this), damage) && !stack.method_7960() && target instanceof class_1309 living) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        itemCooldownManager.cooldowns.replaceAll((item, ticks) -> ticks - 1);
        itemCooldownManager.cooldowns.values().removeIf(ticks -> ticks <= 0);
        // Only the two hands tick, both as slot 0, unlike Minecraft, which ticks every inventory
        // slot.
        for (class_1268 hand : List.of(class_1268.field_5808, class_1268.field_5810)) {
            class_1799 stack = method_5998(hand);
            if (!stack.method_7960()) stack.method_7909().method_7888(stack, method_37908(), this, 0, hand == class_1268.field_5808);
        }
    }
}
