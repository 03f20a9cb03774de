/*
 * Item subclass that sets 1000 durability in its constructor and overrides a boolean hook to
 * return false.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MagneticMittItem extends Item {
    public MagneticMittItem(Properties properties) {
        super(properties.m_41503_(1000));
    }

    @Override
    public boolean m_8120_(ItemStack stack) { return false; }
}
