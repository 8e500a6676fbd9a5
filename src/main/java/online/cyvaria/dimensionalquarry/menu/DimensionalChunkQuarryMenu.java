/*
 * Container menu for an 18-slot quarry storage plus the player's inventory and hotbar, with 22
 * synced data slots that carry the quarry's state to the client. The client constructor reads
 * position, seed, void-filler flag and target dimension from the open buffer, while the server
 * supplies its real container and data. Values wider than 16 bits are split across consecutive
 * data slots, low word first, and the getters rebuild them by masking each slot to 16 bits and
 * shifting. The slot index layout built in the constructor (quarry 0-17, main inventory 18-44,
 * hotbar 45-53) is what quickMoveStack's ranges rely on.
 */
package online.cyvaria.dimensionalquarry.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import online.cyvaria.dimensionalquarry.registry.ModMenus;

/**
 * 维度区块掘进机菜单 - 管理GUI与方块实体数据的同步
 */
public class DimensionalChunkQuarryMenu extends AbstractContainerMenu {

    /**
     * Quarry slots come first in the slot list, so this size is also the boundary quickMoveStack
     * uses between quarry slots and player slots.
     */
    public static final int INVENTORY_SIZE = 18; // 2x9 容器槽位
    /**
     * Slots 0-3 energy, 4-7 max energy, 8-11 cost per tick, 12-13 chunk X, 14-15 chunk Z, 16
     * status, 17 speed, 18 void filler, 19-20 chunks mined, 21 cycle progress.
     */
    public static final int DATA_COUNT = 22;

    private final Container container;
    private final ContainerData containerData;
    private final BlockPos blockPos;
    private final long quarrySeed;
    private boolean voidFiller;
    private final String targetDimension;

    public DimensionalChunkQuarryMenu(int syncId, Inventory playerInventory, FriendlyByteBuf buf) {
        // Reads pos, seed, void-filler flag and target dimension in that order; the writer of the
        // buffer must use the same order and types, or every later field is misread.
        this(syncId, playerInventory,
             new SimpleContainer(INVENTORY_SIZE),
             new SimpleContainerData(DATA_COUNT),
             buf.readBlockPos(),
             buf.readLong(),
             buf.readBoolean(),
             buf.readUtf());
    }

    public DimensionalChunkQuarryMenu(int syncId, Inventory playerInventory, Container container,
                                       ContainerData containerData, BlockPos pos, long seed, boolean voidFiller) {
        this(syncId, playerInventory, container, containerData, pos, seed, voidFiller, "minecraft:overworld");
    }

    public DimensionalChunkQuarryMenu(int syncId, Inventory playerInventory, Container container,
                                       ContainerData containerData, BlockPos pos, long seed, boolean voidFiller,
                                       String targetDimension) {
        // Uses a null menu type when the registry entry is absent, rather than calling get() on
        // it.
        super(ModMenus.DIMENSIONAL_CHUNK_QUARRY.isPresent() ? ModMenus.DIMENSIONAL_CHUNK_QUARRY.get() : null, syncId);
        // Both checks throw if the container or the data holds fewer entries than the slot and
        // data layout below indexes.
        checkContainerSize(container, INVENTORY_SIZE);
        checkContainerDataCount(containerData, DATA_COUNT);

        this.container = container;
        this.containerData = containerData;
        this.blockPos = pos;
        this.quarrySeed = seed;
        this.voidFiller = voidFiller;
        // A null or blank dimension falls back to the overworld, so getTargetDimension always
        // returns a non-blank string.
        this.targetDimension = (targetDimension != null && !targetDimension.isBlank()) ? targetDimension : "minecraft:overworld";

        // startOpen here is paired with stopOpen in removed; both are skipped when there is no
        // player.
        if (playerInventory != null && playerInventory.player != null) {
            container.startOpen(playerInventory.player);
        }

        // 容器槽位 (Slots 0-17)
        for (int col = 0; col < 9; col++) {
            // Columns are 18 pixels apart starting at x 8, so column 8 sits at x 152; the second
            // row, at y 56, holds quarry slots 9-17.
            this.addSlot(new Slot(container, col, 8 + col * 18, 38));
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(container, col + 9, 8 + col * 18, 56));
        }

        // 玩家背包 (Slots 18-44)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35 form the main grid, skipping hotbar indices 0-8; row 2,
                // column 8 maps to index 35.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // 快捷栏 (Slots 45-53)
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registers all 22 data slots so their values are sent to the client copy of this menu.
        this.addDataSlots(containerData);
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (player != null) {
            this.container.stopOpen(player);
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns a copy of the original stack when something moved, or EMPTY when nothing could,
        // which ends the shift-click repeat loop.
        ItemStack itemStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            itemStack = slotStack.copy();

            // Quarry items go to any player slot, searching from the end so the hotbar is filled
            // first.
            if (index < INVENTORY_SIZE) {
                if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(slotStack, 0, INVENTORY_SIZE, false)) {
                if (index < INVENTORY_SIZE + 27) {
                    if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE + 27, this.slots.size(), false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE, INVENTORY_SIZE + 27, false)) {
                    return ItemStack.EMPTY;
                }
            }

            // A fully moved stack leaves the slot cleared; a partial move only marks it changed.
            if (slotStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return itemStack;
    }

    // === 数据访问器 (16-bit hack) ===

    public long getEnergyStored() {
        // Masking drops the sign extension of each 16-bit piece: pieces 0x2A05, 0x0001, 0, 0 give
        // 0x12A05 = 76293.
        long s0 = this.containerData.get(0) & 0xFFFF;
        long s1 = this.containerData.get(1) & 0xFFFF;
        long s2 = this.containerData.get(2) & 0xFFFF;
        long s3 = this.containerData.get(3) & 0xFFFF;
        // The pieces are longs, so the 32- and 48-bit shifts do not wrap as they would on an int.
        return s0 | (s1 << 16) | (s2 << 32) | (s3 << 48);
    }

    public long getMaxEnergyStored() {
        long s0 = this.containerData.get(4) & 0xFFFF;
        long s1 = this.containerData.get(5) & 0xFFFF;
        long s2 = this.containerData.get(6) & 0xFFFF;
        long s3 = this.containerData.get(7) & 0xFFFF;
        return s0 | (s1 << 16) | (s2 << 32) | (s3 << 48);
    }

    public long getEnergyCostPerTick() {
        long s0 = this.containerData.get(8) & 0xFFFF;
        long s1 = this.containerData.get(9) & 0xFFFF;
        long s2 = this.containerData.get(10) & 0xFFFF;
        long s3 = this.containerData.get(11) & 0xFFFF;
        return s0 | (s1 << 16) | (s2 << 32) | (s3 << 48);
    }

    public int getCurrentChunkX() {
        // The high word shifted into bits 16-31 restores the sign, so a chunk X of -1 arrives as
        // 0xFFFF and 0xFFFF and reads back as -1.
        int low = this.containerData.get(12) & 0xFFFF;
        int high = this.containerData.get(13) & 0xFFFF;
        return low | (high << 16);
    }

    public int getCurrentChunkZ() {
        int low = this.containerData.get(14) & 0xFFFF;
        int high = this.containerData.get(15) & 0xFFFF;
        return low | (high << 16);
    }

    public int getStatusId() { return this.containerData.get(16); }
    /**
     * Speed is synced in tenths: a slot value of 25 reads as 2.5.
     */
    public double getMiningSpeed() { return this.containerData.get(17) / 10.0; }
    /**
     * Reads the synced data slot, not the locally stored field.
     */
    public boolean isVoidFiller() { return this.containerData.get(18) != 0; }

    /**
     * 更新本地 voidFiller 字段。
     */
    public void setVoidFillerLocal(boolean value) { this.voidFiller = value; }

    /**
     * Rebuilt from two slots on longs, so the result is an unsigned 32-bit count from 0 to
     * 4294967295.
     */
    public long getTotalChunksMined() {
        long low = this.containerData.get(19) & 0xFFFF;
        long high = this.containerData.get(20) & 0xFFFF;
        return low | (high << 16);
    }

    /**
     * Single slot, returned without joining.
     */
    public int getCycleProgress() { return this.containerData.get(21); }

    public long getQuarrySeed() { return this.quarrySeed; }
    public BlockPos getBlockPos() { return this.blockPos; }
    public Container getContainer() { return this.container; }
    public String getTargetDimension() { return this.targetDimension; }
}
