/*
 * Item subclass that only passes its properties to the base class.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;

public class ThornyRoseItem extends Item {
    public ThornyRoseItem(Properties properties) {
        super(properties);
    }
}
