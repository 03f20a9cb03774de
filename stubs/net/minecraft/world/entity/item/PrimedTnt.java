// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public final LivingEntity owner;
    public int fuse = 80;

    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(level, 0.98F, 0.98F);
        this.owner = owner;
        m_6021_(x, y, z);
    }

    public void m_32085_(int fuse) { this.fuse = fuse; }
}
