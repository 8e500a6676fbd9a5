/*
 * Declares the register for the two quarry menu types. Each is made with IForgeMenuType.create, so
 * a client builds its menu from the window id, the player's inventory and the extra data the
 * server wrote when opening it.
 */
package online.cyvaria.dimensionalquarry.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import online.cyvaria.dimensionalquarry.DimensionalQuarry;
import online.cyvaria.dimensionalquarry.menu.DimensionalChunkQuarryMenu;
import online.cyvaria.dimensionalquarry.menu.DimensionalQuarryMenu;

/**
 * 菜单类型注册 - 客户端由网络缓冲构造菜单
 */
public final class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, DimensionalQuarry.MOD_ID);

    /**
     * The menu's buffer constructor must read fields in the order they were written; the tests
     * write position, seed, flag, then dimension.
     */
    public static final RegistryObject<MenuType<DimensionalQuarryMenu>> DIMENSIONAL_QUARRY = MENUS.register("dimensional_quarry",
            () -> IForgeMenuType.create(DimensionalQuarryMenu::new));

    public static final RegistryObject<MenuType<DimensionalChunkQuarryMenu>> DIMENSIONAL_CHUNK_QUARRY = MENUS.register("dimensional_chunk_quarry",
            () -> IForgeMenuType.create(DimensionalChunkQuarryMenu::new));

    private ModMenus() {}
}
