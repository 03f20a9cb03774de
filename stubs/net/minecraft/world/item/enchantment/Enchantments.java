// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44986_ = new Enchantment(item -> item.maxDamage > 0);
    // Piercing fits crossbows and power bows; the stand-in has neither.
    public static final Enchantment f_44961_ = new Enchantment(item -> false), f_44988_ = new Enchantment(item -> false);
}
