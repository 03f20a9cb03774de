/*
 * A staff that, used on a block on the server, sends a ring-shaped wave through that block's
 * layer. Every column within radius 5 is scheduled, with a delay that grows with distance, to
 * launch its block as a falling entity and throw nearby living entities upward. The shared
 * scheduler only waits; each column's work runs through serverLevel.m_7654_(). Each use costs one
 * durability point and starts a 300-tick cooldown. The item also carries fixed main-hand attribute
 * modifiers and rejects one enchantment at the table.
 */
package com.example.examplemod;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EchoStaffItem extends Item {
    /**
     * Shared by every staff, so a single thread times all pending columns of all waves.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Built once in the constructor and returned only for the main hand.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public EchoStaffItem(Item.Properties properties) {
        // Длительность предмета 50 использований
        super(properties.m_41503_(50));

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Бонус урона +5, скорость атаки 0.4
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 5.0, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.6, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos centerPos = context.m_8083_();
        Player player = context.m_43723_();

        if (!level.f_46443_ && player != null && level instanceof ServerLevel serverLevel) {

            level.m_5594_(null, centerPos, SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // Only x and z are compared below, so the column under the player is skipped whatever
            // its height relative to the clicked block.
            BlockPos playerPos = player.m_20183_().m_7495_();

            // Walks the 11 by 11 square of offsets around the clicked block at its own y; the
            // distance test trims this square to a disc.
            for (int x = -5; x <= 5; x++) {
                for (int z = -5; z <= 5; z++) {
                    BlockPos targetBlock = centerPos.m_7918_(x, 0, z);

                    if (targetBlock.m_123341_() == playerPos.m_123341_() && targetBlock.m_123343_() == playerPos.m_123343_()) {
                        continue;
                    }

                    // Straight-line distance of the offset. A corner such as (5,5), at about 7.07,
                    // is dropped, while (3,4), at exactly 5.0, stays.
                    double distance = Math.sqrt(x * x + z * z);
                    if (distance > 5.0) continue;
                    // A flat 2000 ms plus 100 ms per block beyond 1.2. Offset (1,0) waits 2000 ms
                    // and the edge at 5.0 waits about 2380 ms, so the wave spreads outward over
                    // roughly 0.38 s.
                    long delay = 2000 + (long) (Math.max(0, distance - 1.2) * 100);
                    // The scheduler thread only sleeps; the block and entity work is queued onto
                    // serverLevel.m_7654_().
                    scheduler.schedule(() -> {
                        serverLevel.m_7654_().execute(() -> {
                            BlockState state = serverLevel.m_8055_(targetBlock);
                            // Air is skipped, and so is any state whose m_60800_ value is
                            // negative. Only states whose m_60819_() passes m_76178_() are
                            // launched.
                            if (!state.m_60795_() && state.m_60800_(serverLevel, targetBlock) >= 0.0F) {
                                if (state.m_60819_().m_76178_()) {
                                    FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(serverLevel, targetBlock, state);

                                    fallingBlock.m_20256_(new Vec3(0, 0.5, 0));
                                    fallingBlock.f_31943_ = false;

                                    serverLevel.m_7471_(targetBlock, false);
                                }
                            }

                            // This entity pass runs for every column, including air and unlaunched
                            // blocks, so creatures over gaps are still thrown.
                            AABB blockArea = new AABB(targetBlock).m_82377_(0.2D, 1.5D, 0.2D);
                            List<Entity> entities = serverLevel.m_45933_(null, blockArea);

                            for (Entity entity : entities) {
                                // The user is excluded. The new velocity replaces the old one, so
                                // every hit entity gets the same 0.85 upward push.
                                if (entity instanceof LivingEntity && entity != player) {

                                    entity.m_20256_(new Vec3(0, 0.85, 0));
                                    entity.f_19864_ = true;
                                }
                            }
                        });
                    }, delay, TimeUnit.MILLISECONDS);
                }
            }

            // One point per use, however many blocks moved. This and the cooldown are skipped on
            // the client and when there is no player.
            context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));

            player.m_36335_().m_41524_(this, 300);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the parent, so the damage and speed modifiers apply only while
        // the staff is held in the main hand.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only this one enchantment is refused at the table; every other check is left to the
        // parent.
        if (enchantment == Enchantments.f_44986_) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }
}
