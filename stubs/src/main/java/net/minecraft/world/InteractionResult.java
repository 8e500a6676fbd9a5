// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
