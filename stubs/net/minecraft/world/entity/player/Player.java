// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public Component message;

    public Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return foodData; }
    public void m_5661_(Component message, boolean actionBar) { this.message = message; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.slots[hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND];
    }

    @Override
    public void tick() {
        // Effects and f_19802_ count down before the START event here; the game runs the living
        // tick after it.
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            // Armour slots are not ticked here, unlike the game.
            if (!stack.m_41619_()) stack.item.m_6883_(stack, level, this, slot, slot == inventory.selected);
        }
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
