// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.core.particles;

public class ParticleOptions {}
