/*
 * Mod entry point. The constructor reads the JSON config, then attaches the item and menu
 * registers to the mod event bus, which fills them when the loader fires registration.
 */
package online.cyvaria.dimensionalquarry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import online.cyvaria.dimensionalquarry.config.QuarryConfigManager;
import online.cyvaria.dimensionalquarry.registry.ModItems;
import online.cyvaria.dimensionalquarry.registry.ModMenus;

/**
 * 模组入口 - 加载配置并注册物品与菜单类型
 */
@Mod(DimensionalQuarry.MOD_ID)
public class DimensionalQuarry {

    public static final String MOD_ID = "dimensionalquarry";

    public DimensionalQuarry(FMLJavaModLoadingContext context) {
        // Runs first, so anything that reads QuarryConfigManager.get() during or after
        // registration sees the file's values rather than the initial defaults.
        QuarryConfigManager.load();
        IEventBus modEventBus = context.getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
    }
}
