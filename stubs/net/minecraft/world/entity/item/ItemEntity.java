// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public ItemEntity(Level level, double x, double y, double z) {
        super(level, 0.25F, 0.25F);
        m_6021_(x, y, z);
    }
}
