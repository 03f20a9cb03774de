// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0), f_50058_ = new Block(0.3F);
}
