/*
 * An item with 5 durability. When it is used on a living target on the server, it applies two
 * 100-tick effects, tags the target "stoned_status", sets a 300-tick cooldown and costs one
 * durability. The knockback handler reads that tag. While the target still has the first effect,
 * knockback is cancelled; once the effect is gone, the next knockback removes the tag and goes
 * through. The tag is the only link between the item use and the event.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "idk21")
public class StoneTurnerItem extends Item {
    public StoneTurnerItem(Properties properties) {
        super(properties.m_41503_(5));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_9236_();
        
        if (!level.f_46443_) {
            // Cooldown Kontrolü
            if (player.m_36335_().m_41519_(this)) return InteractionResult.FAIL;

            // 100 ticks is 5 seconds, and amplifier 10 is effect level 11.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 10)); // 5 Saniye Tam Köklenme
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));

            // The tag is what the knockback handler looks for; untagged entities are never
            // affected by it.
            target.m_20049_("stoned_status");
            
            player.m_36335_().m_41524_(this, 300); // 15 Saniye Cooldown
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            player.m_5661_(Component.m_237113_("Target turned to stone!"), true);
            
            return InteractionResult.SUCCESS;
        }
        // The client returns PASS without touching the target.
        return InteractionResult.PASS;
    }

    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        // The event fires for all living entities, so untagged ones are left alone.
        if (event.getEntity().m_19880_().contains("stoned_status")) {
            // Efekt bittiyse Tag'i temizle, bitmediyse knockback iptal
            if (event.getEntity().m_21023_(MobEffects.f_19597_)) {
                event.setCanceled(true);
            } else {
                // The tag is removed lazily on the first knockback after the effect ends; without
                // a knockback it stays on the entity.
                event.getEntity().m_20137_("stoned_status");
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // These are literal strings with inline § colour codes, not translation keys.
        tooltip.add(Component.m_237113_("§7Freezes a target in place for 5s."));
        tooltip.add(Component.m_237113_("§815s Cooldown"));
    }
}
