// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    void setChanged();
    boolean stillValid(Player player);
    default void startOpen(Player player) {}
    default void stopOpen(Player player) {}
}
