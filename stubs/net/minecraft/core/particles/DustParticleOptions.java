// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions extends ParticleOptions {
    public DustParticleOptions(Vector3f colour, float scale) {}
}
