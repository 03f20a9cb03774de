// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

// The 36 main slots, then the offhand.
public class Inventory {
    public static final int OFFHAND = 36;
    public final ItemStack[] slots = new ItemStack[OFFHAND + 1];
    public int selected;

    Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }

    public int m_6643_() { return slots.length; }
    public ItemStack m_8020_(int slot) { return slots[slot]; }
}
