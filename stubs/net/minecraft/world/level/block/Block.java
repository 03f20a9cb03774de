// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final float destroySpeed;
    private final BlockState defaultState = new BlockState(this);

    public Block(float destroySpeed) { this.destroySpeed = destroySpeed; }

    public BlockState m_49966_() { return defaultState; }
}
