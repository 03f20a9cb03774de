/*
 * Tests the two items that act from the inventory without being used. The thorny rose cancels one
 * mob hit, hurts and pushes back the attacker, and is used up. The magnetic mitt pulls nearby item
 * entities only while it is in the offhand, and a second holder's mitt wears on its own count.
 * Each test starts from ModTest's fresh level and player at (0.5, 0, 0.5).
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class CarriedItemsTest extends ModTest {
    @Test
    void thornyRoseTurnsOneMobHitBackOnTheMob() {
        LivingEntity mob = mob(3.5, 0, 0.5);
        ItemStack rose = new ItemStack(ExampleMod.THORNY_ROSE.get());
        player.m_150109_().slots[10] = rose;
        // A 5-point hit from the mob is refused and costs the player nothing. The mob drops from
        // 20 to 12 and is pushed 1.5 along +x, away from the player at x = 0.5, and the rose stack
        // is emptied.
        assertFalse(player.m_6469_(new DamageSource(mob), 5));
        assertEquals(20, player.m_21223_());
        assertEquals(12, mob.m_21223_());
        assertAt(1.5, 0, 0, mob.m_20184_());
        assertTrue(rose.m_41619_());
        // With the rose gone the next hit lands: 20 - 5 = 15.
        assertTrue(player.m_6469_(new DamageSource(mob), 5));
        assertEquals(15, player.m_21223_());

        ItemStack kept = new ItemStack(ExampleMod.THORNY_ROSE.get());
        player.m_150109_().slots[20] = kept;
        // A hit with no attacking entity is not stopped (15 - 2 = 13) and leaves the rose in slot
        // 20 whole.
        assertTrue(player.m_6469_(new DamageSource(null), 2));
        assertEquals(13, player.m_21223_());
        assertEquals(1, kept.count);
        assertEquals(1, kept.item.maxStackSize);
    }

    @Test
    void magneticMittInTheOffhandPullsNearbyItemsAndWears() {
        ItemStack mitt = new ItemStack(ExampleMod.MAGNETIC_MITT.get());
        player.m_150109_().slots[Inventory.OFFHAND] = mitt;
        ItemStack otherMitt = new ItemStack(ExampleMod.MAGNETIC_MITT.get());
        spawn(new Player(level), 30, 0, 30).m_150109_().slots[Inventory.OFFHAND] = otherMitt;
        ItemEntity near = new ItemEntity(level, 5.5, 0, 0.5), far = new ItemEntity(level, 20.5, 0, 0.5);
        level.m_7967_(near);
        level.m_7967_(far);
        near.m_20256_(new Vec3(0, 0.1, 0));
        tick(1);
        // After one tick the near item, 5 blocks out at x = 5.5, has -0.2 added along x toward the
        // player while its upward 0.1 stays. The item at x = 20.5 is out of reach.
        assertAt(-0.2, 0.1, 0, near.m_20184_());
        assertAt(0, 0, 0, far.m_20184_());
        tick(19);
        assertEquals(1, mitt.damage);
        assertEquals(1, otherMitt.damage);
        assertEquals(1000, mitt.item.maxDamage);

        player.m_150109_().slots[Inventory.OFFHAND] = ItemStack.f_41583_;
        player.m_150109_().slots[0] = mitt;
        // Out of the offhand, 20 more ticks leave the mitt's wear at 1.
        tick(20);
        assertAt(-4, 0.1, 0, near.m_20184_());
        assertEquals(1, mitt.damage);
        assertFalse(mitt.item.m_8120_(mitt));
    }
}
