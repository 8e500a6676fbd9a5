// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class Registries {
    public static final ResourceKey<Registry<Level>> DIMENSION =
            new ResourceKey<>(Identifier.parse("minecraft:root"), Identifier.parse("minecraft:dimension"));
}
