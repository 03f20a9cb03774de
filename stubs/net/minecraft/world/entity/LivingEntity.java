// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public class LivingEntity extends Entity {
    private static final float MAX_HEALTH = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = MAX_HEALTH;

    public LivingEntity(Level level) { super(level, 0.6F, 1.8F); }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(MAX_HEALTH, health)); }
    public void m_5634_(float amount) { m_21153_(health + amount); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Subtracts the full amount with no armour or hurt cooldown, and any amount the game's
        // event would change is not used.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return false;
        m_21153_(health - amount);
        return true;
    }

    public void m_147240_(double strength, double x, double z) {
        if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this))) return;
        // Replaces motion with a flat push; the game halves the old motion, adds lift on the
        // ground and applies knockback resistance.
        m_20256_(new Vec3(-x, 0, -z).m_82541_().m_82490_(strength));
        f_19864_ = true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
    public void m_21190_(InteractionHand hand) {}

    @Override
    public boolean m_6084_() { return health > 0; }

    @Override
    public boolean m_6087_() { return true; }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
