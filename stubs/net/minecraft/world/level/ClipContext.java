// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    public enum Block { VISUAL, COLLIDER }
    public enum Fluid { NONE }
}
