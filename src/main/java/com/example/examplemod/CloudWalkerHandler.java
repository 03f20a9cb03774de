/*
 * On each server-side player tick, while the player's persistent "CloudWalkerTimer" is positive,
 * an f_50058_ block is placed in the air spot under the player's feet and the counter drops by
 * one. Each placed block gets a task on one shared scheduler. Five seconds later that task queues
 * a check on level.m_7654_(), and the block is cleared only if the f_50058_ block is still there.
 * CloudWalkerItem sets the counter to 100.
 */
package com.example.examplemod;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID)
public class CloudWalkerHandler {
    /**
     * Shared by every player: one thread waits out all pending removals, and every world change is
     * handed back to the level's executor.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acting only in the END phase makes this run once per tick. Skipping when f_46443_ is
        // true is what the ServerLevel cast below depends on.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        CompoundTag data = player.getPersistentData();

        // A missing key and a value of 0 both stop the effect. The counter falls by one every tick
        // whether or not a block was placed, so a start of 100 gives exactly 100 active ticks.
        if (data.m_128441_("CloudWalkerTimer") && data.m_128451_("CloudWalkerTimer") > 0) {
            int timer = data.m_128451_("CloudWalkerTimer");

            // Получаем блок ПОД игроком в данный момент
            BlockPos posUnder = player.m_20183_().m_7495_();
            ServerLevel level = (ServerLevel) player.m_9236_();

            // Проверяем, есть ли там воздух
            if (level.m_8055_(posUnder).m_60795_()) {
                level.m_46597_(posUnder, Blocks.f_50058_.m_49966_());

                // Планируем удаление через 5 секунд для КОНКРЕТНОЙ позиции под ногами в момент постройки
                scheduler.schedule(() -> {
                    // The scheduler thread never touches the level itself. It queues the
                    // check-and-remove on m_7654_()'s executor.
                    level.m_7654_().execute(() -> {
                        // Проверяем, остался ли там поставленный блок
                        if (level.m_8055_(posUnder).m_60713_(Blocks.f_50058_)) {
                            level.m_46597_(posUnder, Blocks.f_50016_.m_49966_());
                        }
                    });
                }, 5, TimeUnit.SECONDS);
            }
            data.m_128405_("CloudWalkerTimer", timer - 1);
        }
    }
}
