// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.level.storage;

/**
 * Where the game saves a value; it hands one in.
 */
public interface ValueOutput {
    void putLong(String key, long value);
}
