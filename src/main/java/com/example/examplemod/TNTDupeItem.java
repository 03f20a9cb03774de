/*
 * An item with 25 durability. On use it traces up to 5 blocks along the player's view from the
 * eyes. On the server it spawns lit TNT at the trace point with a 40-tick fuse, plus one particle
 * and a sound. Each server-side use costs one durability and sets a 20-tick cooldown; the client
 * only performs the trace.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class TNTDupeItem extends Item {
    public TNTDupeItem(Properties properties) { super(properties.m_41503_(25)); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The trace uses visual block shapes and ignores fluids.
        BlockHitResult ray = level.m_45547_(new ClipContext(player.m_146892_(), player.m_146892_().m_82549_(player.m_20252_(1.0F).m_82490_(5.0D)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, player));
        // On a block hit this is the point on the block face; on a miss it is the trace end, so
        // TNT can appear in mid-air 5 blocks out.
        Vec3 targetPos = ray.m_82450_();

        if (!level.f_46443_) {
            ServerLevel serverLevel = (ServerLevel) level;
            serverLevel.m_8767_(ParticleTypes.f_235902_, targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1, 0, 0, 0, 0);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // The player is passed in as the TNT's owner.
            PrimedTnt tnt = new PrimedTnt(level, targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, player);
            // 40 ticks is 2 seconds at 20 ticks per second.
            tnt.m_32085_(40); // 2 saniye ömür (BOOM)
            level.m_7967_(tnt);

            itemstack.m_41622_(1, player, p -> p.m_21190_(hand));
            // Durability is charged before the cooldown is set; both happen only on the server.
            player.m_36335_().m_41524_(this, 20); // 1 saniye bekleme
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
