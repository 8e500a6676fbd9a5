// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory(this);

    public Inventory getInventory() { return inventory; }

    /**
     * The main hand holds the selected hotbar slot, which is always the first here.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(0); }

    public void sendOverlayMessage(Component message) { System.out.println("[action bar] " + message.getString()); }
}
