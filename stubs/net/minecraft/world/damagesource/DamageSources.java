// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) { return new DamageSource(player); }
    public DamageSource m_269374_(Entity entity) { return new DamageSource(entity); }
}
