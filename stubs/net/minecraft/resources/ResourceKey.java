// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
    public String m_135782_() { return location; }
}
