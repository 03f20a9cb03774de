// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /**
     * Only one air block exists here; the game has three.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_60713_(Block block) { return this.block == block; }
    public float m_60800_(Level level, BlockPos pos) { return block.destroySpeed; }
    public FluidState m_60819_() { return FluidState.EMPTY; }
}
