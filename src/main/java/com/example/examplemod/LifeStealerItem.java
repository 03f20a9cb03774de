package com.example.examplemod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LifeStealerItem extends Item {
    public LifeStealerItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers get no extra effect, but the method still returns true.
        if (attacker instanceof Player player) {
            // Наносим урон противнику
            // The hit that calls this has just made the target invulnerable, which would swallow
            // this damage.
            target.f_19802_ = 0;
            target.m_6469_(target.m_269291_().m_269075_(player), 4.0F);

            // Лечим игрока на 2 сердечка
            player.m_5634_(4.0F);

            // Отнимаем 2 единицы сытости
            int currentFood = player.m_36324_().m_38702_();
            // The value is clamped at 0 so food never goes negative; a player with 1 food ends at
            // 0.
            player.m_36324_().m_38705_(Math.max(0, currentFood - 2));

            // Звуковой эффект
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_215734_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // Тратим 1 единицу прочности
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        }

        return true;
    }
}
