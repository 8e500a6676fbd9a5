// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.core;

/**
 * Only names the type of a registry's key here; nothing is looked up in it.
 */
public interface Registry<T> {
}
