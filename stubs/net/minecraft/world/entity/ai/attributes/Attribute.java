// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
