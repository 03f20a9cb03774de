/*
 * A player-tick hook that runs at the end of each tick on the server side only. While a player
 * holds the mitt in the off hand, every loose item entity in a box around them gets a pull toward
 * the player added to its motion. The mitt loses one durability every 20 such ticks, counted per
 * player in the shared map.
 */
package com.example.examplemod;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "idk21")
public class MagneticHandler {
    /**
     * One counter per player holding the mitt, so each mitt wears once in 20 of its holder's ticks.
     */
    private static final Map<Player, Integer> tickCounter = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The END-phase check and the level side check make the pull and the wear happen once per
        // tick, and never on the client.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;
            ItemStack offhandStack = player.m_21206_();

            // Offhand kontrolü
            if (offhandStack.m_150930_(ExampleMod.MAGNETIC_MITT.get())) {
                double range = 8.0D; 
                
                // The box is the player's box grown by 8 on each side, so it is a cube; items near
                // its corners lie farther than 8 blocks away.
                List<ItemEntity> items = player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(range));
                for (ItemEntity item : items) {
                    if (item.m_6084_()) {
                        // A unit direction from the item to the player, scaled to 0.2. It is added
                        // to the item's current motion, so the pull builds up over ticks.
                        Vec3 moveVec = player.m_20182_().m_82546_(item.m_20182_()).m_82541_().m_82490_(0.2);
                        item.m_20256_(item.m_20184_().m_82549_(moveVec));
                    }
                }

                // merge stores 1 for a player with no entry and adds 1 otherwise. On the 20th
                // counted tick the mitt wears and the count restarts at 0. Ticks without the mitt
                // are not counted, but the count is kept.
                if (tickCounter.merge(player, 1, Integer::sum) >= 20) {
                    offhandStack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.OFF_HAND));
                    tickCounter.put(player, 0);
                }
            }
        }
    }
}
