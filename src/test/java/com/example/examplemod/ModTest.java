/*
 * Gives the item tests a shared setup. JUnit makes a new instance for each test, so the fields
 * give every test its own server, level and player, while the mod is loaded only once per class.
 * The helpers spawn entities, put an item in slot 0 and use it with the main hand, read cooldowns,
 * run the server a number of ticks, list entities of one type, and compare vectors.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;

/** The loaded mod, and for each test a server with one level and a player standing at (0.5, 0, 0.5) looking along +z. */
abstract class ModTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.newLevel();
    /**
     * Field initialisers run in order, so level exists before the player is spawned into it.
     */
    final Player player = spawn(new Player(level), 0.5, 0, 0.5);

    /**
     * BeforeAll runs once per test class before any instance exists, which is why the method must
     * be static.
     */
    @BeforeAll
    static void loadMod() throws Exception { ModLoader.load(ExampleMod.class); }

    <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.m_6021_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    LivingEntity mob(double x, double y, double z) { return spawn(new LivingEntity(level), x, y, z); }

    ItemStack hold(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        // Slot 0 is what use() reads as the main-hand item.
        player.m_150109_().slots[0] = stack;
        return stack;
    }

    InteractionResultHolder<ItemStack> use() {
        return player.m_21120_(InteractionHand.MAIN_HAND).item.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    boolean onCooldown(RegistryObject<Item> item) { return player.m_36335_().m_41519_(item.get()); }

    /**
     * Each server tick runs the queued tasks, then the entities of every level this server made.
     */
    void tick(int ticks) { for (int i = 0; i < ticks; i++) server.tick(); }

    <T> List<T> all(Class<T> type) { return level.entities.stream().filter(type::isInstance).map(type::cast).toList(); }

    static void assertAt(double x, double y, double z, Vec3 actual) {
        // The tolerance of 1e-6 absorbs floating-point rounding, such as 0.1 + 0.2 giving
        // 0.30000000000000004.
        assertEquals(x, actual.f_82479_, 1e-6);
        assertEquals(y, actual.f_82480_, 1e-6);
        assertEquals(z, actual.f_82481_, 1e-6);
    }
}
