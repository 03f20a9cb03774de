/*
 * A hitscan wand: each use traces a segment up to 16 blocks from the player's eyes and stops it at
 * the first colliding block. On the server it damages entities whose boxes cross that segment,
 * nearest first. On the client it draws a red dust trail along the same segment. The segment end
 * and its length are computed before the side split, so both branches share them. The level of one
 * enchantment (read into powerLevel) raises damage, and another's (piercingLevel) caps how many
 * targets are hit. Both enchantments are also accepted at the enchanting table.
 */
package com.example.examplemod;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class MagicWandItem extends Item {
    public MagicWandItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        
        // The far end is the eye position plus 16 times the look vector, with fluids ignored by
        // the trace below.
        Vec3 traceEnd = eyePos.m_82549_(lookVec.m_82490_(16.0D));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(eyePos, traceEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // On a block hit the segment is cut at the hit point, so neither the damage test nor the
        // trail passes through the block. On a miss the full 16-block end is used.
        Vec3 actualEnd = blockHit.m_6662_() != HitResult.Type.MISS ? blockHit.m_82450_() : traceEnd;
        double distanceToHit = eyePos.m_82554_(actualEnd);

        // The 60-tick cooldown and the sound run on both sides, before the side branch.
        player.m_36335_().m_41524_(this, 60);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);

        if (!level.m_5776_()) {
            // GÜCÜ BELİRLEME
            int piercingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44961_, itemstack);
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, itemstack);
            // Base 3 plus 0.5 per level; for example, level 4 gives 3 + 2 = 5 damage.
            float finalDamage = 3.0f + (powerLevel * 0.5f);
            
            // A coarse filter: the player's box is stretched along the look direction by the hit
            // distance and padded by 1.0. The exact segment test inside the loop decides the real
            // hits.
            AABB selectionArea = player.m_20191_().m_82369_(lookVec.m_82490_(distanceToHit)).m_82400_(1.0);
            List<Entity> entities = level.m_45933_(player, selectionArea);
            // Sorting by distance from the eye makes the target cap cut off the farthest entities,
            // not arbitrary ones.
            entities.sort(Comparator.comparingDouble(e -> e.m_20238_(eyePos)));
            
            int targetsHit = 0;
            for (Entity target : entities) {
                if (target != player && target.m_6087_()) {
                    // Only entities whose box actually intersects the eye-to-end segment are
                    // damaged; the rest of the box contents are skipped.
                    if (target.m_20191_().m_82371_(eyePos, actualEnd).isPresent()) {
                        target.m_6469_(level.m_269111_().m_269075_(player), finalDamage);
                        // The break comes once targetsHit exceeds piercingLevel, so level 0 hits
                        // one target and level 2 hits three.
                        targetsHit++;
                        // Piercing mantığı
                        if (targetsHit > piercingLevel) break; 
                    }
                }
            }
            // One durability per server-side use, whether or not anything was hit; the hand is
            // passed so the break callback knows which hand held it.
            itemstack.m_41622_(1, player, p -> p.m_21190_(hand));
        } else {
            // Partikül Izi
            for (double i = 0.5; i < distanceToHit; i += 0.5) {
                // Points are spaced every 0.5 blocks from 0.5 up to just below the hit distance; a
                // distance of 3.2 gives six points, 0.5 through 3.0.
                Vec3 pPos = eyePos.m_82549_(lookVec.m_82490_(i));
                // Red dust at scale 1.0, with zero offset values.
                level.m_7106_(new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F), pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, 0, 0, 0);
            }
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // These two enchantments are allowed in addition to whatever the base class accepts.
        if (enchantment == Enchantments.f_44961_ || enchantment == Enchantments.f_44988_) return true;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public int m_6473_() { return 15; }
}
