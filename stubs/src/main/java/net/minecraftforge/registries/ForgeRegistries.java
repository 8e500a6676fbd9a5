// Stand-in for the Forge loader's class, written from this project's calls; not Forge's code.

package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    private static final Identifier ROOT = Identifier.parse("minecraft:root");

    public static final ResourceKey<Registry<Item>> ITEMS = new ResourceKey<>(ROOT, Identifier.parse("minecraft:item"));
    public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = new ResourceKey<>(ROOT, Identifier.parse("minecraft:menu"));
}
