/*
 * A right-click on the server arms CloudWalkerHandler's counter, plays a sound, costs one
 * durability point and starts a 400-tick cooldown. With the durability of 5 given at registration,
 * the item lasts five uses at most.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CloudWalkerItem extends Item {
    public CloudWalkerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // This overwrites the counter rather than adding to it, so using the item again while
            // it is active resets the effect to 100 ticks.
            player.getPersistentData().m_128405_("CloudWalkerTimer", 100);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 2.0F);
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            // Отключаем на 20 секунд (400 тиков)
            player.m_36335_().m_41524_(this, 400);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
