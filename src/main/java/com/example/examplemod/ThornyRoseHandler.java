/*
 * Handles hurt events for players. When the damage source yields a living entity and any inventory
 * slot holds a thorny rose, the hurt is cancelled. The attacker then takes 8 damage attributed to
 * the player and is knocked back, a sound plays, and one rose is removed from the first matching
 * stack. findThornyRose returns the empty stack as its "none" value, which the handler checks
 * before doing anything.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "idk21")
public class ThornyRoseHandler {

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // The event fires for every living entity; only players are handled.
        if (event.getEntity() instanceof Player player) {
            // The empty stack, not null, means no rose was found.
            ItemStack roseStack = findThornyRose(player);

            // Eğer oyuncuda gül varsa ve bir entity tarafından hasar aldıysa
            if (!roseStack.m_41619_() && event.getSource().m_7639_() instanceof LivingEntity attacker) {
                
                // 1. Orijinal hasarı iptal et
                event.setCanceled(true);

                // 2. Saldırana hasar ver (8 hasar)
                attacker.m_6469_(player.m_269291_().m_269374_(player), 8.0f);

                // 3. Fırlatma (Knockback)
                double xDiff = attacker.m_20185_() - player.m_20185_();
                double zDiff = attacker.m_20189_() - player.m_20189_();
                // The player-to-attacker offset is passed negated with strength 1.5; an attacker 3
                // blocks east and level with the player gives (-3, 0).
                attacker.m_147240_(1.5D, -xDiff, -zDiff);

                // 4. Efektler
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    SoundEvents.f_11887_, SoundSource.PLAYERS, 1.5F, 1.2F);

                // 5. Gülü Tüket (Bir defalık kalkan)
                roseStack.m_41774_(1);
            }
        }
    }

    private static ItemStack findThornyRose(Player player) {
        // Scans every slot index of the inventory in order, so the lowest-indexed matching slot
        // wins.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ExampleMod.THORNY_ROSE.get())) return stack;
        }
        // Returning the empty stack lets the caller test emptiness instead of null.
        return ItemStack.f_41583_;
    }
}
