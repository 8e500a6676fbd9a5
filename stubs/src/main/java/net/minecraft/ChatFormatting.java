// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft;

public enum ChatFormatting {
    GREEN, AQUA, RED, YELLOW, GRAY, DARK_GRAY
}
