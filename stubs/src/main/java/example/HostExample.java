// Plays the game's and the loader's part to start the mod here; part of the stand-in, not of the mod.

package example;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import online.cyvaria.dimensionalquarry.DimensionalQuarry;
import online.cyvaria.dimensionalquarry.energy.QuarryEnergyStorage;
import online.cyvaria.dimensionalquarry.menu.DimensionalChunkQuarryMenu;
import online.cyvaria.dimensionalquarry.menu.DimensionalQuarryMenu;
import online.cyvaria.dimensionalquarry.registry.ModItems;
import online.cyvaria.dimensionalquarry.registry.ModMenus;

/**
 * Arguments: dimension ids to attune a blueprint to (none: minecraft:overworld).
 */
public final class HostExample {

    public static void main(String[] args) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new DimensionalQuarry(context);
        // Fired by hand right after construction; in the game, the loader posts the registration
        // events itself.
        context.fireRegistration();

        Item blueprint = ModItems.DIMENSION_BLUEPRINT.get();
        String lastDimension = "minecraft:overworld";
        for (String dimension : args.length > 0 ? args : new String[] {lastDimension}) {
            Player player = new Player();
            ItemStack stack = new ItemStack(blueprint, 1);
            player.getInventory().setItem(0, stack);
            Level level = new Level(ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension)), false);
            blueprint.use(level, player, InteractionHand.MAIN_HAND);
            blueprint.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                    line -> System.out.println("[tooltip] " + line.getString()), TooltipFlag.NORMAL);
            lastDimension = dimension;
        }

        Inventory inventory = new Player().getInventory();
        DimensionalQuarryMenu quarry = ModMenus.DIMENSIONAL_QUARRY.get().create(1, inventory, openingData(lastDimension));
        System.out.println("Dimensional Quarry menu: target " + quarry.getTargetDimension() + ", " + quarry.slots.size() + " slots");
        DimensionalChunkQuarryMenu chunkQuarry = ModMenus.DIMENSIONAL_CHUNK_QUARRY.get().create(2, inventory, openingData(lastDimension));
        System.out.println("Dimensional Chunk Quarry menu: target " + chunkQuarry.getTargetDimension() + ", " + chunkQuarry.slots.size() + " slots");

        QuarryEnergyStorage storage = new QuarryEnergyStorage();
        System.out.println("New energy buffer: capacity " + storage.getMaxEnergyStored() + ", receive rate " + storage.getMaxReceive());
    }

    /**
     * What the server writes when it opens a quarry's menu: position, seed, flag, dimension.
     */
    private static FriendlyByteBuf openingData(String dimension) {
        return new FriendlyByteBuf(Unpooled.buffer())
                .writeBlockPos(new BlockPos(0, 64, 0)).writeLong(12345L).writeBoolean(false).writeUtf(dimension);
    }
}
