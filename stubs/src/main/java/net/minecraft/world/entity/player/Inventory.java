// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

/**
 * The 36 main slots: 0-8 are the hotbar.
 */
public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }
}
