/*
 * The stack's tag holds position, dimension id, health and a 200-tick timer, with IsActive marking
 * a pending recall. The use hook either records these or, when they are already active, calls
 * teleportBack as a manual recall. The server-side inventory tick counts the timer down and shows
 * particles at the saved spot while the holder is in the saved dimension. At zero it calls
 * teleportBack automatically. teleportBack alone clears IsActive, sets the 400-tick cooldown and
 * wears the stack: 2 for a manual recall, 1 for an automatic one.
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

import org.jetbrains.annotations.Nullable;

/**
 * The first use records position and health. A second use, or the timer running out, restores
 * both; the position only while the player is still in the dimension it was recorded in.
 */
public class TimeWeaverItem extends Item {

    public TimeWeaverItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();

        // The cooldown blocks both recording and manual recall.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);

        // There is no side check in this method, so recording and recall run on whichever side
        // calls it.
        if (!nbt.m_128471_("IsActive")) {
            nbt.m_128379_("IsActive", true);
            nbt.m_128347_("SavedX", player.m_20185_());
            nbt.m_128347_("SavedY", player.m_20186_());
            nbt.m_128347_("SavedZ", player.m_20189_());
            // The dimension is kept as the string form of its id and compared as a string later.
            nbt.m_128359_("SavedDim", level.m_46472_().m_135782_().toString());
            nbt.m_128350_("SavedHP", player.m_21223_());
            // 200 ticks is 10 seconds at 20 ticks per second.
            nbt.m_128405_("Timer", 200); // 10 Saniye zaman aşımı
            
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // Returning here keeps the same use from recalling straight away.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        teleportBack(player, level, stack, nbt, true);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Only a server-side player holder advances the timer.
        if (level.f_46443_ || !(entity instanceof Player player)) return;

        CompoundTag nbt = stack.m_41783_();
        if (nbt != null && nbt.m_128471_("IsActive")) {
            int timer = nbt.m_128451_("Timer");
            
            // Particles appear on every fifth timer value, 1.1 blocks above the saved Y, and only
            // in the saved dimension.
            if (timer % 5 == 0 && level.m_46472_().m_135782_().toString().equals(nbt.m_128461_("SavedDim"))) {
                ((ServerLevel) level).m_8767_(ParticleTypes.f_175830_, nbt.m_128459_("SavedX"), nbt.m_128459_("SavedY") + 1.1, nbt.m_128459_("SavedZ"), 10, 0.2, 0.4, 0.2, 0.02);
            }

            // The timer counts down to 0, and the recall runs on the following tick, about 201
            // ticks after recording.
            if (timer > 0) {
                nbt.m_128405_("Timer", timer - 1);
            } else {
                teleportBack(player, level, stack, nbt, false);
            }
        }
    }

    private void teleportBack(Player player, Level level, ItemStack stack, CompoundTag nbt, boolean isManual) {
        // With IsActive false, a call does nothing, so no cooldown or wear is applied.
        if (nbt.m_128471_("IsActive")) {
            // The position is put back only in the dimension it was recorded in.
            if (level.m_46472_().m_135782_().toString().equals(nbt.m_128461_("SavedDim"))) {
                player.m_6021_(nbt.m_128459_("SavedX"), nbt.m_128459_("SavedY"), nbt.m_128459_("SavedZ"));
            }
            // Health is restored in any dimension and can go down as well as up; recorded at 20
            // and now at 6 it returns to 20, but recorded at 6 and healed to 20 it drops back to
            // 6.
            player.m_21153_(nbt.m_128457_("SavedHP"));
            
            // Clearing the flag stops the tick hook from calling again on later ticks.
            nbt.m_128379_("IsActive", false);
            player.m_36335_().m_41524_(this, 400); // 20 Saniye Cooldown

            // Manuel dönüşte 2 durabilite, otomatikte 1
            int damage = isManual ? 2 : 1;
            // A manual recall costs 2 durability and a timeout costs 1.
            stack.m_41622_(damage, player, p -> p.m_21190_(player.m_7655_()));
            
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0F, 1.2F);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip comes from two translation keys and does not show the saved state.
        tooltip.add(Component.m_237115_("item.idk21.time_weaver.desc").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.idk21.time_weaver.manual").m_130940_(ChatFormatting.YELLOW));
    }
}
