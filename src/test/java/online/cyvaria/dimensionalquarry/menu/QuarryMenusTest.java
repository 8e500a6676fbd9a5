/*
 * Tests the two quarry menus. Each is opened from the buffer the server would send, and its 16-bit
 * synced data slots are decoded into wider values. Shift-clicks move items between machine and
 * player slots in both.
 */
package online.cyvaria.dimensionalquarry.menu;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import online.cyvaria.dimensionalquarry.TestMod;
import online.cyvaria.dimensionalquarry.registry.ModMenus;

class QuarryMenusTest {

    /**
     * The same player inventory is reused; each test builds its own menu over it.
     */
    private final Inventory inventory = new Player().getInventory();

    /**
     * Written in the order the menus read it: block position, seed, a boolean flag, then the
     * dimension id.
     */
    private static FriendlyByteBuf openingData(String dimension) {
        return new FriendlyByteBuf(Unpooled.buffer())
                .writeBlockPos(new BlockPos(1, -60, 3)).writeLong(42L).writeBoolean(true).writeUtf(dimension);
    }

    @Test
    void quarryMenuOpensFromTheBufferAndDecodesItsValues() {
        TestMod.load(null);
        DimensionalQuarryMenu menu = ModMenus.DIMENSIONAL_QUARRY.get().create(1, inventory, openingData("minecraft:the_end"));

        // 46 slots are 10 machine slots plus 36 player slots, the 27 main and 9 hotbar ones that
        // assertShiftClicks counts.
        assertEquals(46, menu.slots.size());
        assertEquals("minecraft:the_end", menu.getTargetDimension());
        assertEquals(new BlockPos(1, -60, 3), menu.getBlockPos());
        assertEquals(42L, menu.getQuarrySeed());
        // Each slot carries 16 bits, so the server sends wider values in pieces, low word first.
        for (int i = 0; i < 4; i++) menu.setData(DimensionalQuarryMenu.DATA_ENERGY_LOW + i, (int) (5000000000L >>> 16 * i));
        // Two -1 pieces mask to 0xFFFF each, so the cost decodes as unsigned 4294967295, not -1.
        menu.setData(DimensionalQuarryMenu.DATA_COST, -1);
        menu.setData(DimensionalQuarryMenu.DATA_COST + 1, -1);
        // 98304 is 0x18000: the low piece keeps 0x8000, and the high piece, 98304 >>> 16, is 1.
        menu.setData(DimensionalQuarryMenu.DATA_BLOCKS_MINED, 98304);
        menu.setData(DimensionalQuarryMenu.DATA_BLOCKS_MINED + 1, 98304 >>> 16);
        // Speed travels in tenths, so 25 decodes to 2.5.
        menu.setData(DimensionalQuarryMenu.DATA_SPEED, 25);
        // Each int passed above keeps the bits above its 16; the first is 705032704, 0x2A05F200.
        // So 5000000000 comes back only if every slot is cut to its low 16 bits: 0xF200, 0x2A05,
        // 0x1 and 0.
        assertEquals(5000000000L, menu.getEnergyStored());
        assertEquals(4294967295L, menu.getEnergyCostPerBlock());
        assertEquals(98304, menu.getBlocksMinedInChunk());
        assertEquals(2.5, menu.getMiningSpeed());
    }

    @Test
    void chunkQuarryMenuOpensFromTheBufferAndDecodesItsSixteenBitValues() {
        TestMod.load(null);
        // A blank dimension string makes getTargetDimension fall back to minecraft:overworld.
        DimensionalChunkQuarryMenu menu = ModMenus.DIMENSIONAL_CHUNK_QUARRY.get().create(2, inventory, openingData(" "));

        // 54 slots are 18 machine slots plus 36 player slots.
        assertEquals(54, menu.slots.size());
        assertEquals("minecraft:overworld", menu.getTargetDimension());
        assertEquals(42L, menu.getQuarrySeed());
        // 16-bit pieces arrive sign-extended: 0x86A0 as -31072, 0xFFFF as -1, 40000 as -25536.
        menu.setData(0, (short) 0x86A0);
        // With slot 0 as the low word 0x86A0 and this as the high word 1, energy is 0x186A0, which
        // is 100000.
        menu.setData(1, 1);
        menu.setData(12, -1);
        menu.setData(13, -1);
        menu.setData(14, (short) 40000);
        menu.setData(17, 15);
        // 100000 results only if the sign-extended -31072 is masked back to 0x86A0 before
        // combining.
        assertEquals(100000, menu.getEnergyStored());
        // Slots 12 and 13 both hold 0xFFFF, and the pair reads as signed 32-bit -1.
        assertEquals(-1, menu.getCurrentChunkX());
        // 40000 comes back from -25536 with no high word set, so this piece is masked too.
        assertEquals(40000, menu.getCurrentChunkZ());
        // Slot 17 carries speed in tenths, so 15 gives 1.5.
        assertEquals(1.5, menu.getMiningSpeed());
    }

    @Test
    void shiftClickMovesBetweenMachineAndPlayerInBothMenus() {
        // Built directly over a container and plain data slots, with no buffer, so only
        // quickMoveStack is under test.
        SimpleContainer quarry = new SimpleContainer(DimensionalQuarryMenu.INVENTORY_SIZE);
        Player quarryUser = new Player();
        assertShiftClicks(quarryUser, quarry, new DimensionalQuarryMenu(1, quarryUser.getInventory(), quarry,
                new SimpleContainerData(DimensionalQuarryMenu.DATA_COUNT), new BlockPos(0, 0, 0), 0L, false));
        SimpleContainer chunkQuarry = new SimpleContainer(DimensionalChunkQuarryMenu.INVENTORY_SIZE);
        Player chunkQuarryUser = new Player();
        assertShiftClicks(chunkQuarryUser, chunkQuarry, new DimensionalChunkQuarryMenu(2, chunkQuarryUser.getInventory(), chunkQuarry,
                new SimpleContainerData(DimensionalChunkQuarryMenu.DATA_COUNT), new BlockPos(0, 0, 0), 0L, false));
    }

    private static void assertShiftClicks(Player player, SimpleContainer container, AbstractContainerMenu menu) {
        Inventory inventory = player.getInventory();
        // Menu slots run machine, then 27 main-inventory, then 9 hotbar. So hotbarStart + 8 is
        // inventory slot 8, and hotbarStart - 1 is inventory slot 35.
        int hotbarStart = container.getContainerSize() + 27;
        Item ore = new Item(new Item.Properties());
        Item stone = new Item(new Item.Properties());

        // From the machine: the hotbar is filled first, from its end.
        container.setItem(0, new ItemStack(ore, 10));
        // The returned stack has the moved count of 10, and the ore ends in inventory slot 8, the
        // hotbar's last.
        assertEquals(10, menu.quickMoveStack(player, 0).getCount());
        assertTrue(container.getItem(0).isEmpty());
        assertEquals(10, inventory.getItem(8).getCount());

        // From the player into the machine.
        menu.quickMoveStack(player, hotbarStart + 8);
        // Back from the hotbar, the ore returns to machine slot 0.
        assertEquals(10, container.getItem(0).getCount());
        assertTrue(inventory.getItem(8).isEmpty());

        // With the machine full, main inventory and hotbar trade places.
        for (int i = 0; i < container.getContainerSize(); i++) container.setItem(i, new ItemStack(stone, 64));
        // Every machine slot holds 64 stone, so the ore can't go there and the move falls through
        // to the other player section.
        inventory.setItem(35, new ItemStack(ore, 5));
        // The last main-inventory slot moves into hotbar slot 0, the first free one.
        menu.quickMoveStack(player, hotbarStart - 1);
        assertEquals(5, inventory.getItem(0).getCount());
        assertTrue(inventory.getItem(35).isEmpty());
        // Hotbar slot 0 moves into inventory slot 9, the first main-inventory slot.
        menu.quickMoveStack(player, hotbarStart);
        assertEquals(5, inventory.getItem(9).getCount());
        assertTrue(inventory.getItem(0).isEmpty());
    }
}
