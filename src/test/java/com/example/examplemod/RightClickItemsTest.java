/*
 * Tests the items that act when used from the main hand. Each test holds the item in slot 0 of
 * ModTest's player at (0.5, 0, 0.5) facing +z, calls use(), then ticks and checks entities,
 * blocks, health, durability and cooldowns. The cloud walker, time weaver and wormhole tests run
 * past the items' timers, and the cloud walker test also waits in real time, to check that what
 * the items placed or changed is undone.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class RightClickItemsTest extends ModTest {
    /**
     * The block straight ahead of the player's eye on its +z look.
     */
    final BlockPos ahead = new BlockPos(0, 1, 3);

    @Test
    void tntDupePrimesTntWhereTheViewMeetsABlockOrFiveBlocksOut() {
        level.m_46597_(ahead, Blocks.f_50058_.m_49966_());
        ItemStack stack = hold(ExampleMod.TNT_DUPE);
        use();
        PrimedTnt tnt = all(PrimedTnt.class).get(0);
        // The eye height of 1.62 and the glass's near face at z = 3 give the spawn point (0.5,
        // 1.62, 3).
        assertAt(0.5, 1.62, 3, tnt.m_20182_());
        assertEquals(40, tnt.fuse);
        assertSame(player, tnt.owner);
        assertEquals(1, stack.damage);
        assertEquals(25, stack.item.maxDamage);
        assertTrue(onCooldown(ExampleMod.TNT_DUPE));
        tick(20);
        // The cooldown is over within 20 ticks.
        assertFalse(onCooldown(ExampleMod.TNT_DUPE));

        level.m_7471_(ahead, false);
        use();
        // With the block removed, the TNT lands five blocks out along the look: z = 0.5 + 5 = 5.5.
        assertAt(0.5, 1.62, 5.5, all(PrimedTnt.class).get(1).m_20182_());

        Level client = new Level(true);
        Player clientPlayer = new Player(client);
        stack.item.m_7203_(client, clientPlayer, InteractionHand.MAIN_HAND);
        // On a client-side level the use spawns nothing.
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void cloudWalkerPlacesGlassUnderFootForAHundredTicksAndTakesItBack() throws Exception {
        ItemStack stack = hold(ExampleMod.CLOUD_WALKER);
        // The thread count is taken before use so the test can check that ticking adds at most one
        // thread.
        int threads = Thread.activeCount();
        use();
        assertEquals(1, stack.damage);
        assertTrue(onCooldown(ExampleMod.CLOUD_WALKER));
        tick(1);
        // After one tick there is glass under the player's feet at (0, -1, 0).
        assertTrue(level.m_8055_(new BlockPos(0, -1, 0)).m_60713_(Blocks.f_50058_));
        player.m_6021_(5.5, 0, 0.5);
        tick(1);
        // After the player moves to x = 5.5, the per-player CloudWalkerTimer reads 98 after two
        // ticks, that is 100 - 2.
        assertEquals(98, player.getPersistentData().m_128451_("CloudWalkerTimer"));
        assertTrue(Thread.activeCount() <= threads + 1);
        // A non-glass block where glass could go, to check that only placed glass is taken back.
        Block stone = new Block(1.5F);
        level.m_46597_(new BlockPos(5, -1, 0), stone.m_49966_());
        tick(98);
        assertEquals(0, player.getPersistentData().m_128451_("CloudWalkerTimer"));
        player.m_6021_(10.5, 0, 0.5);
        tick(1);
        // With the timer at 0, no glass appears under the player at x = 10.5.
        assertTrue(level.m_8055_(new BlockPos(10, -1, 0)).m_60795_());

        // The glass is removed on a real-time wait, not after a number of ticks: 5.3 seconds, then
        // one tick.
        Thread.sleep(5300);
        tick(1);
        assertTrue(level.m_8055_(new BlockPos(0, -1, 0)).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(5, -1, 0)).m_60713_(stone));
    }

    @Test
    void magicWandHitsTheFirstMobInLinePowerAddsDamageAndPiercingReachesTheNext() {
        LivingEntity far = mob(0.5, 0, 6.5), near = mob(0.5, 0, 3.5);
        ItemStack stack = hold(ExampleMod.MAGIC_WAND);
        use();
        // The base hit of 3 lands only on the nearer mob (20 to 17), and the mob behind it is
        // spared.
        assertEquals(17, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(1, stack.damage);
        assertTrue(onCooldown(ExampleMod.MAGIC_WAND));

        stack.enchantments.put(Enchantments.f_44988_, 3);
        use();
        // Level 3 of f_44988_ raises the hit to 4.5: 17 - 4.5 = 12.5.
        assertEquals(12.5, near.m_21223_(), 1e-6);
        assertEquals(20, far.m_21223_());
        stack.enchantments.put(Enchantments.f_44961_, 1);
        use();
        // Level 1 of f_44961_ carries the shot on to the next mob: near 12.5 - 4.5 = 8, far 20 -
        // 4.5 = 15.5.
        assertEquals(8, near.m_21223_(), 1e-6);
        assertEquals(15.5, far.m_21223_(), 1e-6);

        level.m_46597_(new BlockPos(0, 1, 5), Blocks.f_50058_.m_49966_());
        use();
        // Glass at (0, 1, 5) lies between the mobs, so only the near one is hit: 8 - 4.5 = 3.5.
        assertEquals(3.5, near.m_21223_(), 1e-6);
        assertEquals(15.5, far.m_21223_(), 1e-6);

        // The wand accepts both enchantments at the table, while a plain item with 150 durability
        // refuses them, and m_6473_ returns 15.
        Item plain = new Item(new Item.Properties().m_41503_(150));
        assertTrue(stack.item.canApplyAtEnchantingTable(stack, Enchantments.f_44961_));
        assertTrue(stack.item.canApplyAtEnchantingTable(stack, Enchantments.f_44988_));
        assertFalse(plain.canApplyAtEnchantingTable(new ItemStack(plain), Enchantments.f_44961_));
        assertFalse(plain.canApplyAtEnchantingTable(new ItemStack(plain), Enchantments.f_44988_));
        assertEquals(15, stack.item.m_6473_());
    }

    @Test
    void timeWeaverPutsPositionAndHealthBackByHandOrByItself() {
        ItemStack stack = hold(ExampleMod.TIME_WEAVER);
        use();
        player.m_6021_(10, 0, 10);
        player.m_21153_(5);
        tick(3);
        // The first use records the spot and the 20 health. Three ticks later the second use puts
        // the player back at (0.5, 0, 0.5) with 20 health, and each use costs one durability.
        use();
        assertAt(0.5, 0, 0.5, player.m_20182_());
        assertEquals(20, player.m_21223_());
        assertEquals(2, stack.damage);

        player.m_6021_(10, 0, 10);
        // A use straight after fails and leaves IsActive false, and 400 ticks clear the cooldown.
        assertEquals(InteractionResult.FAIL, use().result());
        assertFalse(stack.m_41784_().m_128471_("IsActive"));
        tick(400);
        assertFalse(onCooldown(ExampleMod.TIME_WEAVER));

        use();
        player.m_6021_(0, 0, 0);
        // Used and left alone, the item returns the player after 201 ticks to (10, 0, 10), where
        // it was used, at a third point of durability.
        tick(201);
        assertAt(10, 0, 10, player.m_20182_());
        assertEquals(3, stack.damage);

        tick(400);
        use();
        ServerLevel nether = server.newLevel();
        nether.dimension = new ResourceKey<>("minecraft:the_nether");
        player.changeLevel(nether);
        player.m_6021_(3, 0, 3);
        tick(201);
        // After changing level, the automatic return does not move the player, who stays at (3, 0,
        // 3).
        assertAt(3, 0, 3, player.m_20182_());
    }

    @Test
    void pocketWormholeSendsEntitiesBothWaysUntilItCloses() {
        ItemStack stack = hold(ExampleMod.POCKET_WORMHOLE);
        use();
        assertEquals("Entrance set!", player.message.getString());
        player.m_6021_(10.5, 0, 0.5);
        // The first use sets the entrance at the player's spot, and the second, at x = 10.5, sets
        // the exit.
        use();
        assertEquals("Exit set! Wormhole stable for 10s.", player.message.getString());
        LivingEntity mob = mob(0.5, 0, 0.5);

        tick(1);
        // A mob standing in the entrance reaches the exit after one tick.
        assertAt(10.5, 0, 0.5, mob.m_20182_());
        player.message = null;
        use();
        // A use while the wormhole is open sends no message.
        assertNull(player.message);
        tick(20);
        assertAt(10.5, 0, 0.5, mob.m_20182_());
        // A mob at the exit is not sent back within 20 ticks but has gone back by 30.
        tick(10);
        assertAt(0.5, 0, 0.5, mob.m_20182_());

        tick(169);
        assertEquals(0, stack.damage);
        tick(1);
        // 1 + 20 + 10 + 169 = 200 ticks, the 10 s of the message, pass with no wear. The 201st
        // tick spends one durability and starts the cooldown, after which a use fails.
        assertEquals(1, stack.damage);
        assertTrue(onCooldown(ExampleMod.POCKET_WORMHOLE));
        assertEquals(InteractionResult.FAIL, use().result());
    }

    @Test
    void lifeSensorMakesTheMobsWithinSixteenBlocksGlowAndBreaks() {
        // Mobs 5 and 10.5 blocks away are inside the 16-block reach, and the one 20 blocks out is
        // not.
        List<LivingEntity> near = List.of(mob(5.5, 0, 0.5), mob(0.5, 0, -10));
        LivingEntity far = mob(20.5, 0, 0.5);
        ItemStack stack = hold(ExampleMod.LIFE_SENSOR);
        use();
        near.forEach(mob -> assertEquals(200, mob.effects.get(MobEffects.f_19619_).duration));
        assertFalse(far.m_21023_(MobEffects.f_19619_));
        // The user gets no glow, and the single use breaks the stack.
        assertFalse(player.m_21023_(MobEffects.f_19619_));
        assertEquals("Life forms detected: 2", player.message.getString());
        assertTrue(stack.m_41619_());
    }
}
