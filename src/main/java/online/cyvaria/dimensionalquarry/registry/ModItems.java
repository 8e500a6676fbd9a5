/*
 * Declares the mod's item register and its one entry, the dimension blueprint. The supplier builds
 * the item only when the register, once attached to the mod bus, is filled.
 */
package online.cyvaria.dimensionalquarry.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import online.cyvaria.dimensionalquarry.DimensionalQuarry;
import online.cyvaria.dimensionalquarry.item.DimensionBlueprintItem;

/**
 * 物品注册
 */
public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DimensionalQuarry.MOD_ID);

    /**
     * get() on this handle works only after registration has run.
     */
    public static final RegistryObject<Item> DIMENSION_BLUEPRINT = ITEMS.register("dimension_blueprint",
            () -> new DimensionBlueprintItem(new Item.Properties()));

    private ModItems() {}
}
