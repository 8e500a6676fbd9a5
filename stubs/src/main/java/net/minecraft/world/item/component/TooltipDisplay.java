// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.item.component;

public record TooltipDisplay() {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
