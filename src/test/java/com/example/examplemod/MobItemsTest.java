/*
 * Tests the items used on mobs or on blocks: the life stealer by hurting a mob, the stone turner
 * and gravity grabber by interacting with one, and the echo staff on a clicked block. Each test
 * holds the item in slot 0 of ModTest's player at (0.5, 0, 0.5) facing +z, advances time with
 * tick, and checks health, motion, durability and cooldown. The grabber tests follow one hold
 * through its outcomes: carried ahead, stopped short of a wall, released after 100 ticks, thrown
 * from the third tick, or dropped for free.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.Multimap;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobItemsTest extends ModTest {
    final InteractionHand hand = InteractionHand.MAIN_HAND;

    @Test
    void lifeStealerDrainsTheMobIntoThePlayerForFood() {
        LivingEntity mob = mob(1.5, 0, 0.5);
        ItemStack stack = hold(ExampleMod.LIFE_STEALER);
        player.m_21153_(10);
        player.m_36324_().m_38705_(1);
        // One hit takes 4 from the mob (20 to 16) and gives 4 to the player (10 to 14), the
        // counter set to 1 falls to 0, and the stack survives.
        assertTrue(stack.item.m_7579_(stack, mob, player));
        assertEquals(16, mob.m_21223_());
        assertEquals(14, player.m_21223_());
        assertEquals(0, player.m_36324_().m_38702_());
        assertFalse(stack.m_41619_());

        player.m_21153_(18);
        // From 18 health the gain is capped at 20, and this second use breaks the stack.
        stack.item.m_7579_(stack, mob, player);
        assertEquals(20, player.m_21223_());
        assertEquals(0, player.m_36324_().m_38702_());
        assertTrue(stack.m_41619_());

        ItemStack held = new ItemStack(ExampleMod.LIFE_STEALER.get());
        // Swung by another mob instead of the player, the hit still counts and the mob ends at 12,
        // but the stack takes no wear.
        assertTrue(held.item.m_7579_(held, mob, mob(3.5, 0, 0.5)));
        assertEquals(12, mob.m_21223_());
        assertEquals(0, held.damage);
    }

    @Test
    void stoneTurnerHoldsAMobAgainstKnockbackUntilItsSlownessEnds() {
        LivingEntity mob = mob(1.5, 0, 0.5), other = mob(2.5, 0, 0.5);
        ItemStack stack = hold(ExampleMod.STONE_TURNER);
        // The mob gets amplifier 10 of one effect, 100 ticks of another and the stoned_status tag.
        // One durability is spent and the player gets a message.
        assertEquals(InteractionResult.SUCCESS, stack.item.m_6880_(stack, player, mob, hand));
        assertEquals(10, mob.effects.get(MobEffects.f_19597_).amplifier);
        assertEquals(100, mob.effects.get(MobEffects.f_19610_).duration);
        assertTrue(mob.m_19880_().contains("stoned_status"));
        assertEquals("Target turned to stone!", player.message.getString());
        assertEquals(1, stack.damage);
        // A second use straight after fails and gives the other mob no effects.
        assertEquals(InteractionResult.FAIL, stack.item.m_6880_(stack, player, other, hand));
        assertTrue(other.effects.isEmpty());

        Vec3 still = new Vec3(0, 0.1, 0);
        mob.m_20256_(still);
        // While tagged, knockback leaves the motion set just before untouched.
        mob.m_147240_(1.0, 1.0, 0.0);
        assertEquals(still, mob.m_20184_());
        tick(100);
        mob.m_147240_(1.0, 1.0, 0.0);
        // After the 100 ticks the same push sets -1 along x and the tag is gone.
        assertAt(-1, 0, 0, mob.m_20184_());
        assertFalse(mob.m_19880_().contains("stoned_status"));

        List<Component> tooltip = new ArrayList<>();
        stack.item.m_7373_(stack, level, tooltip, null);
        assertEquals(2, tooltip.size());
    }

    @Test
    void gravityGrabberHoldsTheMobAheadShortOfWallsThenLetsGo() {
        LivingEntity mob = mob(0.5, 0, 3.5);
        ItemStack stack = hold(ExampleMod.GRAVITY_GRABBER);
        // The grab returns CONSUME and turns off the mob's gravity.
        assertEquals(InteractionResult.CONSUME, stack.item.m_6880_(stack, player, mob, hand));
        assertTrue(mob.noGravity);
        tick(1);
        // One tick later the mob is carried to z = 4.5, 4 blocks ahead of the player's z = 0.5 on
        // its look, at a height of 0.72.
        assertAt(0.5, 0.72, 4.5, mob.m_20182_());
        level.m_46597_(new BlockPos(0, 1, 4), Blocks.f_50058_.m_49966_());
        tick(1);
        // With glass at (0, 1, 4) in the way, the mob stops at z = 3.2, 0.8 short of the block's
        // near face at z = 4.
        assertAt(0.5, 0.72, 3.2, mob.m_20182_());
        tick(98);
        assertTrue(mob.noGravity);
        tick(1);
        // The mob is still held after 100 ticks, and the 101st tick releases it, spends one
        // durability and starts the cooldown.
        assertFalse(mob.noGravity);
        assertEquals(1, stack.damage);
        assertTrue(onCooldown(ExampleMod.GRAVITY_GRABBER));
    }

    @Test
    void gravityGrabberThrowsAlongTheLookOnlyAfterThreeTicks() {
        LivingEntity mob = mob(0.5, 0, 3.5);
        ItemStack stack = hold(ExampleMod.GRAVITY_GRABBER);
        stack.item.m_6880_(stack, player, mob, hand);
        tick(2);
        // Two ticks after the grab a use passes and the mob stays held. On the third tick the use
        // throws it 0.7 along the player's +z look, with 2 durability spent by then.
        assertEquals(InteractionResult.PASS, use().result());
        assertTrue(mob.noGravity);
        tick(1);
        assertEquals(InteractionResult.SUCCESS, use().result());
        assertFalse(mob.noGravity);
        assertAt(0, 0, 0.7, mob.m_20184_());
        assertEquals(2, stack.damage);
        assertTrue(onCooldown(ExampleMod.GRAVITY_GRABBER));
    }

    @Test
    void gravityGrabberDropsAMobThatDiesOrGetsAwayAtNoCost() {
        LivingEntity away = mob(0.5, 0, 3.5), dying = mob(1.5, 0, 3.5);
        ItemStack stack = hold(ExampleMod.GRAVITY_GRABBER);
        stack.item.m_6880_(stack, player, away, hand);
        tick(1);
        away.m_6021_(0.5, 0, 12.5);
        // Moved to z = 12.5, 9 blocks out, the mob is dropped on the next tick.
        tick(1);
        assertFalse(away.noGravity);
        stack.item.m_6880_(stack, player, dying, hand);
        dying.m_21153_(0);
        tick(1);
        assertFalse(dying.noGravity);
        // Neither drop spends durability or starts the cooldown.
        assertEquals(0, stack.damage);
        assertFalse(onCooldown(ExampleMod.GRAVITY_GRABBER));
    }

    @Test
    void echoStaffLaunchesTheFloorAndMobsAroundTheClickedBlock() throws Exception {
        // A glass floor at y = -1 over x -8..14 and z -8..8, and one lone block far away at (40,
        // -1, 40).
        for (int x = -8; x <= 14; x++) for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50058_.m_49966_());
        BlockPos lone = new BlockPos(40, -1, 40);
        level.m_46597_(lone, Blocks.f_50058_.m_49966_());
        player.m_6021_(1.0, 0, 0.5);
        LivingEntity mob = mob(3.5, 0, 3.5);
        ItemStack stack = hold(ExampleMod.ECHO_STAFF);
        // With no player in the context, using the staff on the lone block costs no durability.
        stack.item.m_6225_(new UseOnContext(level, null, hand, stack, lone));
        assertEquals(0, stack.damage);
        // The staff is clicked on (3, -1, 0) while the player stands at (1.0, 0, 0.5).
        stack.item.m_6225_(new UseOnContext(level, player, hand, stack, new BlockPos(3, -1, 0)));
        assertEquals(1, stack.damage);
        assertEquals(50, stack.item.maxDamage);
        assertTrue(onCooldown(ExampleMod.ECHO_STAFF));

        // The launch is not immediate: the test waits 2.6 real seconds, then ticks once before
        // checking.
        Thread.sleep(2600);
        tick(1);
        List<FallingBlockEntity> falling = all(FallingBlockEntity.class);
        assertEquals(80, falling.size());
        falling.forEach(block -> assertAt(0, 0.5, 0, block.m_20184_()));
        for (int x = -2; x <= 8; x++) {
            for (int z = -5; z <= 5; z++) {
                // Launched blocks are the floor within radius 5 of the clicked block, except (1,
                // -1, 0) under the player. A radius-5 disc covers 81 block columns, and 81 - 1
                // gives the 80 falling blocks, each moving up at 0.5.
                boolean launched = (x - 3) * (x - 3) + z * z <= 25 && !(x == 1 && z == 0);
                assertEquals(launched, level.m_8055_(new BlockPos(x, -1, z)).m_60795_());
            }
        }
        assertFalse(level.m_8055_(lone).m_60795_());
        // The mob at (3.5, 0, 3.5), inside the radius, gets 0.85 upward and f_19864_ set, while
        // the player gets no motion.
        assertAt(0, 0.85, 0, mob.m_20184_());
        assertTrue(mob.f_19864_);
        assertAt(0, 0, 0, player.m_20184_());

        Multimap<Attribute, AttributeModifier> modifiers = stack.item.m_7167_(EquipmentSlot.MAINHAND);
        // The main hand gives +5 and -3.6 under the ids Item.f_41374_ and Item.f_41375_, and the
        // offhand gives nothing.
        assertEquals(List.of(new AttributeModifier(Item.f_41374_, "Weapon modifier", 5.0, AttributeModifier.Operation.ADDITION)),
                List.copyOf(modifiers.get(Attributes.f_22281_)));
        assertEquals(List.of(new AttributeModifier(Item.f_41375_, "Weapon modifier", -3.6, AttributeModifier.Operation.ADDITION)),
                List.copyOf(modifiers.get(Attributes.f_22283_)));
        assertTrue(stack.item.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        Item plain = new Item(new Item.Properties().m_41503_(50));
        // The staff refuses at the enchanting table an enchantment that a plain item with 50
        // durability accepts.
        assertFalse(stack.item.canApplyAtEnchantingTable(stack, Enchantments.f_44986_));
        assertTrue(plain.canApplyAtEnchantingTable(new ItemStack(plain), Enchantments.f_44986_));
    }
}
