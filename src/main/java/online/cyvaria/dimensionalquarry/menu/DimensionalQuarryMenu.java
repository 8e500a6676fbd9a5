/*
 * Container menu for a 10-slot quarry storage in two rows of five, plus the player's inventory and
 * hotbar, with 19 synced data slots at the named indices below. Constructors chain down to one:
 * the client factory reads position, seed, creative flag and target dimension from the open
 * buffer; the server constructors use the registered menu type; the MenuType variants let a
 * subclass reuse this layout under its own type. Split values are joined by getSplitInt, and
 * energies by pairing two such joins. quickMoveStack relies on the slot order quarry 0-9, main
 * inventory 10-36, hotbar 37-45.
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
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import online.cyvaria.dimensionalquarry.registry.ModMenus;

/**
 * 维度量子采矿机菜单 - 管理GUI与方块实体数据的同步
 */
public class DimensionalQuarryMenu extends AbstractContainerMenu {

    /**
     * Quarry slots come first in the slot list, so this is also the boundary quickMoveStack uses
     * between quarry slots and player slots.
     */
    public static final int INVENTORY_SIZE = 10; // 2行x5列 = 10格
    /**
     * A synced slot carries only 16 bits, so each 32-bit value spans two slots, low word first.
     * Energy and max energy each span two such 32-bit halves, low half first.
     */
    public static final int DATA_ENERGY_LOW = 0;
    /**
     * Energy spans slots 0-3: the low half in 0-1 and the high half in 2-3.
     */
    public static final int DATA_ENERGY_HIGH = 2;
    /**
     * Max energy spans slots 4-7 in the same way.
     */
    public static final int DATA_MAX_ENERGY_LOW = 4;
    public static final int DATA_MAX_ENERGY_HIGH = 6;
    /**
     * Chunk X, chunk Z, mine Y, status and speed each use a single slot and are read without
     * joining.
     */
    public static final int DATA_CHUNK_X = 8;
    public static final int DATA_CHUNK_Z = 9;
    public static final int DATA_MINE_Y = 10;
    public static final int DATA_STATUS = 11;
    public static final int DATA_SPEED = 12;
    /**
     * Two slots, read back as unsigned 32-bit.
     */
    public static final int DATA_COST = 13;
    /**
     * Follows the cost pair in slots 13-14.
     */
    public static final int DATA_IS_CREATIVE = 15;
    public static final int DATA_CHUNK_PROGRESS = 16; // 当前区块采矿进度百分比
    public static final int DATA_BLOCKS_MINED = 17;   // 当前区块已采矿方块数 (two slots)
    /**
     * Slot 17 plus the two block-count slots gives 19, the minimum size checked for the data
     * container.
     */
    public static final int DATA_COUNT = 19;

    private final Container container;
    private final ContainerData containerData;
    private final BlockPos blockPos;
    private final long quarrySeed;
    private final String targetDimension;

    /**
     * 客户端构造器 - 由菜单类型工厂调用
     */
    public DimensionalQuarryMenu(int syncId, Inventory playerInventory, FriendlyByteBuf buf) {
        // Reads pos, seed, creative flag and target dimension in that order; the writer of the
        // buffer must use the same order and types.
        this(syncId, playerInventory,
             new SimpleContainer(INVENTORY_SIZE),
             new SimpleContainerData(DATA_COUNT),
             buf.readBlockPos(),
             buf.readLong(),
             buf.readBoolean(),
             buf.readUtf());
    }

    /**
     * 服务端构造器
     */
    public DimensionalQuarryMenu(int syncId, Inventory playerInventory, Container container,
                                  ContainerData containerData, BlockPos pos, long seed,
                                  boolean isCreative) {
        // Server callers without a dimension get the overworld.
        this(syncId, playerInventory, container, containerData, pos, seed, isCreative, "minecraft:overworld");
    }

    public DimensionalQuarryMenu(int syncId, Inventory playerInventory, Container container,
                                  ContainerData containerData, BlockPos pos, long seed,
                                  boolean isCreative, String targetDimension) {
        // Uses a null menu type when the registry entry is absent, rather than calling get() on
        // it.
        this(ModMenus.DIMENSIONAL_QUARRY.isPresent()
                ? ModMenus.DIMENSIONAL_QUARRY.get()
                : null,
             syncId, playerInventory, container, containerData, pos, seed, isCreative, targetDimension);
    }

    /**
     * 子类构造器
     */
    public DimensionalQuarryMenu(MenuType<?> menuType, int syncId, Inventory playerInventory,
                                   Container container, ContainerData containerData,
                                   BlockPos pos, long seed, boolean isCreative) {
        // Same overworld default as the server constructor, for subclasses that supply their own
        // menu type.
        this(menuType, syncId, playerInventory, container, containerData, pos, seed, isCreative, "minecraft:overworld");
    }

    public DimensionalQuarryMenu(MenuType<?> menuType, int syncId, Inventory playerInventory,
                                   Container container, ContainerData containerData,
                                   BlockPos pos, long seed, boolean isCreative, String targetDimension) {
        super(menuType, syncId);
        // Both checks throw if the container or the data holds fewer entries than the slot and
        // data layout below indexes.
        checkContainerSize(container, INVENTORY_SIZE);
        checkContainerDataCount(containerData, DATA_COUNT);

        this.container = container;
        this.containerData = containerData;
        this.blockPos = pos;
        this.quarrySeed = seed;
        // A null or blank dimension falls back to the overworld, so getTargetDimension always
        // returns a non-blank string.
        this.targetDimension = (targetDimension != null && !targetDimension.isBlank()) ? targetDimension : "minecraft:overworld";

        // startOpen here is paired with stopOpen in removed; both are skipped when there is no
        // player.
        if (playerInventory != null && playerInventory.player != null) {
            container.startOpen(playerInventory.player);
        }

        // 布局：两行 各5槽
        // 第一排 (0-4)
        for (int col = 0; col < 5; col++) {
            // Quarry columns start at x 80 and step 18, ending at x 152; the rows sit at y 22 and
            // y 40.
            this.addSlot(new Slot(container, col, 80 + col * 18, 22));
        }
        // 第二排 (5-9)
        for (int col = 0; col < 5; col++) {
            this.addSlot(new Slot(container, col + 5, 80 + col * 18, 40));
        }

        // 玩家背包 (Slots 10-36)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35 form the main grid, skipping hotbar indices 0-8; row 2,
                // column 8 maps to index 35.
                this.addSlot(new Slot(playerInventory,
                    col + row * 9 + 9,
                    8 + col * 18,
                    84 + row * 18));
            }
        }

        // 快捷栏 (Slots 37-45)
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // 添加数据槽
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
        ItemStack itemStack = ItemStack.EMPTY;
        // Returns a copy of the original stack when something moved, or EMPTY when nothing could,
        // which ends the shift-click repeat loop.
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            itemStack = slotStack.copy();

            // Quarry items go to any player slot, searching from the end so the hotbar is filled
            // first.
            if (index < INVENTORY_SIZE) {
                // 从采矿机容器移动到玩家背包
                if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE, this.slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else {
                // 从玩家背包移动到采矿机容器
                if (!this.moveItemStackTo(slotStack, 0, INVENTORY_SIZE, false)) {
                    // INVENTORY_SIZE + 27 = 37 divides the main inventory (10-36) from the hotbar
                    // (37-45).
                    if (index < INVENTORY_SIZE + 27) {
                        // 从主背包移动到快捷栏
                        if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE + 27, this.slots.size(), false)) {
                            return ItemStack.EMPTY;
                        }
                    } else {
                        // 从快捷栏移动到主背包
                        if (!this.moveItemStackTo(slotStack, INVENTORY_SIZE, INVENTORY_SIZE + 27, false)) {
                            return ItemStack.EMPTY;
                        }
                    }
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

    // === 数据访问器 ===

    /**
     * 获取当前能量（两个int组合）
     */
    public long getEnergyStored() {
        // The low half is read unsigned so its sign bit cannot spill into the high half. For
        // example, 5000000000 arrives as low 705032704 and high 1, each in two 16-bit slots.
        long low = Integer.toUnsignedLong(this.getSplitInt(DATA_ENERGY_LOW));
        long high = Integer.toUnsignedLong(this.getSplitInt(DATA_ENERGY_HIGH));
        return low | (high << 32);
    }

    /**
     * 获取最大能量（两个int组合）
     */
    public long getMaxEnergyStored() {
        // Same two-half scheme as getEnergyStored, over slots 4-7.
        long low = Integer.toUnsignedLong(this.getSplitInt(DATA_MAX_ENERGY_LOW));
        long high = Integer.toUnsignedLong(this.getSplitInt(DATA_MAX_ENERGY_HIGH));
        return low | (high << 32);
    }

    public int getCurrentChunkX() {
        return this.containerData.get(DATA_CHUNK_X);
    }

    public int getCurrentChunkZ() {
        return this.containerData.get(DATA_CHUNK_Z);
    }

    public int getMineY() {
        return this.containerData.get(DATA_MINE_Y);
    }

    public int getStatusId() {
        return this.containerData.get(DATA_STATUS);
    }

    public double getMiningSpeed() {
        // Speed is synced in tenths: a slot value of 25 reads as 2.5.
        return this.containerData.get(DATA_SPEED) / 10.0;
    }

    public long getEnergyCostPerBlock() {
        // Unsigned, so two slots of 0xFFFF read as 4294967295.
        return Integer.toUnsignedLong(this.getSplitInt(DATA_COST));
    }

    public boolean isCreative() {
        // Any nonzero slot value counts as creative.
        return this.containerData.get(DATA_IS_CREATIVE) != 0;
    }

    /**
     * 获取当前区块采矿进度百分比
     */
    public int getChunkProgressPercentage() {
        return this.containerData.get(DATA_CHUNK_PROGRESS);
    }

    /**
     * 获取当前区块已采矿方块数
     */
    public int getBlocksMinedInChunk() {
        // Joined from slots 17-18 and returned as a signed int.
        return this.getSplitInt(DATA_BLOCKS_MINED);
    }

    /**
     * Joins the 16-bit slots index (low word) and index + 1 (high word) into one int.
     */
    private int getSplitInt(int index) {
        // Only the low word needs masking, since shifting left by 16 discards the upper bits of
        // the high word: a low slot of -7616 (0xE240) with a high slot of 1 gives 0x1E240 =
        // 123456.
        return (this.containerData.get(index) & 0xFFFF) | (this.containerData.get(index + 1) << 16);
    }

    public long getQuarrySeed() {
        return this.quarrySeed;
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }

    public Container getContainer() {
        return this.container;
    }

    public String getTargetDimension() {
        return this.targetDimension;
    }
}
