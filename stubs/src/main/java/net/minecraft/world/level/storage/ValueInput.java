// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.level.storage;

/**
 * Where the game loads a value from; it hands one in.
 */
public interface ValueInput {
    long getLongOr(String key, long fallback);
}
