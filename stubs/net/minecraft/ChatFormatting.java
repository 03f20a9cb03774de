// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft;

public enum ChatFormatting { GRAY, LIGHT_PURPLE, YELLOW, BLUE, DARK_PURPLE }
