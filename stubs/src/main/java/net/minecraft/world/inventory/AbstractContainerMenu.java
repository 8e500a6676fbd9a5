// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The type and id name the menu to the client; nothing here reads them.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<IntConsumer> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {}

    protected static void checkContainerSize(Container container, int size) {
        if (container.getContainerSize() < size) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
        }
    }

    protected static void checkContainerDataCount(ContainerData data, int count) {
        if (data.getCount() < count) {
            throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + count);
        }
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) {
            int index = i;
            dataSlots.add(value -> data.set(index, value));
        }
    }

    /**
     * A value synced from the server, by its data slot id. It travels as 16 bits and arrives
     * sign-extended.
     */
    public void setData(int id, int value) { dataSlots.get(id).accept((short) value); }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    public void removed(Player player) {}

    /**
     * Moves the stack into slots start to end - 1 (from the end when reverse): first onto stacks of
     * the same item and components, then into empty slots. True when anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                boolean fits = pass == 0 ? ItemStack.isSameItemSameComponents(stack, target) : target.isEmpty();
                int amount = Math.min(stack.getCount(), stack.getMaxStackSize() - target.getCount());
                if (fits && amount > 0) {
                    if (target.isEmpty()) {
                        target = stack.copyWithCount(0);
                        slot.setByPlayer(target);
                    }
                    target.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        return moved;
    }
}
