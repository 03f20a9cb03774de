package com.example.examplemod;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * One use makes every living thing within 16 blocks glow, so it shows through walls.
 */
public class LifeSensorItem extends Item {
    public LifeSensorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // The user's box grown by 16 on every side; the user itself is left out.
            List<LivingEntity> targets = level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(16.0D));
            int detected = 0;
            for (LivingEntity target : targets) {
                if (target != player) {
                    // Свечение на 10 секунд (200 тиков)
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
                    detected++;
                }
            }
            player.m_5661_(Component.m_237113_("Life forms detected: " + detected), true);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Durability 1, so the single use breaks it.
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
