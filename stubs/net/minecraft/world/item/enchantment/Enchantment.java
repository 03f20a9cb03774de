// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;

public class Enchantment {
    public final Predicate<Item> fits;

    public Enchantment(Predicate<Item> fits) { this.fits = fits; }
}
