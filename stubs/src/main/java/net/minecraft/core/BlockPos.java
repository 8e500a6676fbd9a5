// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
