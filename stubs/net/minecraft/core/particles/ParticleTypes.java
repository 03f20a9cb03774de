// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_235902_ = new ParticleOptions(), f_123789_ = new ParticleOptions(),
            f_175830_ = new ParticleOptions(), f_123760_ = new ParticleOptions();
}
