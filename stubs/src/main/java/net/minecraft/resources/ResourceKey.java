// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * The name of an entry in the registry named by registry.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
        return new ResourceKey<>(registry.identifier(), identifier);
    }
}
