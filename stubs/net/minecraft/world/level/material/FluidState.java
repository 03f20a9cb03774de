// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.level.material;

// No fluids in the stand-in: every block's fluid is empty.
public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean m_76178_() { return this == EMPTY; }
}
