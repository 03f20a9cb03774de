/*
 * Grabs a living entity on hit and holds it in front of the holder's line of sight for up to 100
 * ticks, with the state kept in the stack's tag as IsGrabbing, TargetUUID and Timer. The hit
 * method starts a grab. The per-tick inventory method moves the target on each server tick and
 * counts Timer down. A right-click or an expired Timer goes through releaseEntity, which clears
 * the flag, damages the stack and starts a 500-tick cooldown. The grab also ends with none of that
 * if the target is not found, fails m_6084_(), or is 12 or more blocks away.
 */
package com.example.examplemod;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class GravityGrabberItem extends Item {
    public GravityGrabberItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // While the cooldown set by releaseEntity is running, hits are refused before any tag is
        // read.
        if (player.m_36335_().m_41519_(this)) return InteractionResult.FAIL;

        CompoundTag nbt = stack.m_41784_();
        // A hit while a grab is already active passes, so one stack holds one target at a time.
        // The client side returns the same result but writes nothing.
        if (!nbt.m_128471_("IsGrabbing")) {
            if (!player.m_9236_().f_46443_) {
                nbt.m_128379_("IsGrabbing", true);
                nbt.m_128362_("TargetUUID", target.m_20148_());
                // After 100 decrements in m_6883_, the next tick sees 0 and releases, so an
                // untouched hold lasts 101 ticks.
                nbt.m_128405_("Timer", 100);

                target.m_20242_(true);
                target.f_19864_ = true;

                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 2.0F);
            }
            return InteractionResult.m_19078_(player.m_9236_().m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();

        // Ручной сброс доступен только спустя пару тиков после захвата
        if (nbt.m_128471_("IsGrabbing") && !level.f_46443_) {
            // Timer starts at 100 and drops once per tick, so it reaches 97 only after three ticks
            // of holding. Before that, a right-click does nothing.
            if (nbt.m_128451_("Timer") < 98) {
                releaseEntity(player, level, stack, nbt, true);
                return InteractionResultHolder.m_19090_(stack);
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.f_46443_ && entity instanceof Player player) {
            CompoundTag nbt = stack.m_41783_();
            if (nbt != null && nbt.m_128471_("IsGrabbing")) {
                UUID targetUUID = nbt.m_128342_("TargetUUID");
                // The UUID is looked up in this level only, so a target that has moved to another
                // level ends the grab through the else branch below.
                Entity target = ((ServerLevel) level).m_8791_(targetUUID);

                if (target != null && target.m_6084_() && player.m_20270_(target) < 12.0f) {
                    Vec3 eyePos = player.m_146892_();
                    Vec3 lookDir = player.m_20154_();

                    // The target is held 4 blocks along the look direction. The ray is cast 0.5
                    // further, so a wall just past 4 blocks still counts as a hit.
                    double distance = 4.0;
                    BlockHitResult raytrace = level.m_45547_(new ClipContext(
                            eyePos, eyePos.m_82549_(lookDir.m_82490_(distance + 0.5)),
                            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

                    // On a hit, the aim point is pulled 0.8 back from the hit spot toward the
                    // player; on a miss, it sits at the full 4 blocks.
                    Vec3 desiredPos = (raytrace.m_6662_() != HitResult.Type.MISS)
                            ? raytrace.m_82450_().m_82546_(lookDir.m_82490_(0.8))
                            : eyePos.m_82549_(lookDir.m_82490_(distance));

                    target.m_20256_(Vec3.f_82478_);
                    // Setting velocity to zero first and then moving directly keeps the target
                    // from drifting. The y is lowered by half of m_20206_().
                    target.m_6021_(desiredPos.f_82479_, desiredPos.f_82480_ - target.m_20206_() / 2.0, desiredPos.f_82481_);
                    target.f_19789_ = 0;

                    int timer = nbt.m_128451_("Timer");
                    if (timer > 0) {
                        nbt.m_128405_("Timer", timer - 1);
                        // Timer values that are multiples of 4 (100, 96 and so on down to 4) give
                        // 25 bursts of 3 particles over a full hold.
                        if (timer % 4 == 0) {
                            ((ServerLevel) level).m_8767_(ParticleTypes.f_123760_, target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(), 3, 0.1, 0.1, 0.1, 0.05);
                        }
                    } else {
                        releaseEntity(player, level, stack, nbt, false);
                    }
                } else {
                    // This path clears the flag without calling releaseEntity, so no damage,
                    // cooldown or sound follows.
                    if (target != null) target.m_20242_(false);
                    nbt.m_128379_("IsGrabbing", false);
                }
            }
        }
    }

    /**
     * Shared end of a grab for right-click (isManual true) and for timer expiry. The cooldown and
     * sound always apply, but damage applies only if the target is found.
     */
    private void releaseEntity(Player player, Level level, ItemStack stack, CompoundTag nbt, boolean isManual) {
        nbt.m_128379_("IsGrabbing", false);
        Entity target = ((ServerLevel) level).m_8791_(nbt.m_128342_("TargetUUID"));
        if (target != null) {
            target.m_20242_(false);
            if (isManual) {
                // A manual release throws the target along the player's look at 0.7 and costs 2
                // durability points. Expiry only restores the target's m_20242_ flag and costs 1.
                target.m_20256_(player.m_20154_().m_82490_(0.7));
                target.f_19864_ = true;
                stack.m_41622_(2, player, p -> p.m_21190_(player.m_7655_()));
            } else {
                stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            }
        }
        player.m_36335_().m_41524_(this, 500);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 0.5F);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are translation keys under the idk21 namespace: a grey description followed
        // by a blue usage line.
        tooltip.add(Component.m_237115_("item.idk21.gravity_grabber.desc").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.idk21.gravity_grabber.usage").m_130940_(ChatFormatting.BLUE));
    }
}
