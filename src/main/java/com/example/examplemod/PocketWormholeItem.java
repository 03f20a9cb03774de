/*
 * A two-step portal pair stored in the stack's tag. The first use records an entrance at the
 * player's position, and the second records an exit and starts a 200-tick timer. While the exit
 * flag is set, the server-side inventory tick counts the timer down. It also shows particles at
 * both points and moves qualifying entities standing at either point to the other. At zero both
 * flags clear, and a player holder gets a 600-tick cooldown and loses one durability. The P1/P2
 * coordinates, the two Active flags and PortalTimer in the tag are the state shared between use
 * and tick.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PocketWormholeItem extends Item {
    public PocketWormholeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();

        // While on cooldown, the stack is returned without reading or changing the tag.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);

        // Tag writes, the message and the sound happen only on the server side; the client only
        // returns the result.
        if (!level.f_46443_) {
            // Once both flags are set, further uses change nothing until the timer clears them.
            if (!nbt.m_128471_("Portal1Active")) {
                savePortal(nbt, "P1", player.m_20182_());
                nbt.m_128379_("Portal1Active", true);
                player.m_5661_(Component.m_237113_("Entrance set!").m_130940_(ChatFormatting.LIGHT_PURPLE), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.2F);
            } else if (!nbt.m_128471_("Portal2Active")) {
                savePortal(nbt, "P2", player.m_20182_());
                nbt.m_128379_("Portal2Active", true);
                // At 20 ticks per second, 200 ticks is 10 seconds.
                nbt.m_128405_("PortalTimer", 200); // 10 Saniye
                player.m_5661_(Component.m_237113_("Exit set! Wormhole stable for 10s.").m_130940_(ChatFormatting.DARK_PURPLE), true);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 0.5F, 1.5F);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void savePortal(CompoundTag nbt, String prefix, Vec3 pos) {
        nbt.m_128347_(prefix + "X", pos.f_82479_);
        nbt.m_128347_(prefix + "Y", pos.f_82480_);
        nbt.m_128347_(prefix + "Z", pos.f_82481_);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // The portals exist only in the tag, so the client side has nothing to do here.
        if (level.f_46443_) return;

        CompoundTag nbt = stack.m_41783_();
        // The entrance alone stays idle with no timer; the tick logic starts only once the exit
        // flag is set.
        if (nbt != null && nbt.m_128471_("Portal2Active")) {
            int timer = nbt.m_128451_("PortalTimer");
            Vec3 p1 = new Vec3(nbt.m_128459_("P1X"), nbt.m_128459_("P1Y"), nbt.m_128459_("P1Z"));
            Vec3 p2 = new Vec3(nbt.m_128459_("P2X"), nbt.m_128459_("P2Y"), nbt.m_128459_("P2Z"));

            // Portal Partikül Efekti
            if (timer % 5 == 0) {
                spawnPortalParticles((ServerLevel) level, p1);
                spawnPortalParticles((ServerLevel) level, p2);
            }

            // Both directions are checked each tick. An entity moved by the first call gets
            // f_19802_ = 25, so the second call in the same tick skips it.
            handleTeleportation(level, p1, p2);
            handleTeleportation(level, p2, p1);

            // The timer counts down to 0, and the shutdown runs on the following tick, so the pair
            // stays open for about 201 ticks.
            if (timer > 0) {
                nbt.m_128405_("PortalTimer", timer - 1);
            } else {
                nbt.m_128379_("Portal1Active", false);
                nbt.m_128379_("Portal2Active", false);
                // Only a player holder gets the cooldown and the wear; with any other holder the
                // portals just close.
                if (entity instanceof Player player) {
                    player.m_36335_().m_41524_(this, 600); // 30s Cooldown
                    stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                }
                // The closing sound plays at the entrance point.
                level.m_6263_(null, p1.f_82479_, p1.f_82480_, p1.f_82481_, SoundEvents.f_11897_, SoundSource.BLOCKS, 1.0F, 0.5F);
            }
        }
    }

    private void spawnPortalParticles(ServerLevel level, Vec3 pos) {
        // Ten particles, raised one block, spread 0.3/0.5/0.3 with speed 0.05.
        level.m_8767_(ParticleTypes.f_123789_, pos.f_82479_, pos.f_82480_ + 1.0, pos.f_82481_, 10, 0.3, 0.5, 0.3, 0.05);
    }

    private void handleTeleportation(Level level, Vec3 from, Vec3 to) {
        // A 1.6-wide, 2-tall box standing on the portal point; a portal at (10, 64, 10) covers x
        // 9.2–10.8, y 64–66 and z 9.2–10.8.
        AABB area = new AABB(from.f_82479_ - 0.8, from.f_82480_, from.f_82481_ - 0.8, from.f_82479_ + 0.8, from.f_82480_ + 2.0, from.f_82481_ + 0.8);
        // No entity is excluded, so the holder is also moved when standing in the box.
        List<Entity> entities = level.m_45933_(null, area);
        
        for (Entity e : entities) {
            if (e.f_19802_ == 0) { // Bekleme süresi dolmadıysa tekrar ışınlama
                // Only coordinates are stored, so the move always lands in the current level at
                // the recorded point.
                e.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
                e.f_19802_ = 25; // Diğer portaldayken tekrar girmesin diye güvenlik süresi
                level.m_6263_(null, to.f_82479_, to.f_82480_, to.f_82481_, SoundEvents.f_11757_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both tooltip lines come from translation keys and do not depend on the stack's tag.
        tooltip.add(Component.m_237115_("item.idk21.pocket_wormhole.desc").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.idk21.pocket_wormhole.usage").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
