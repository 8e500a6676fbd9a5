// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);
    void set(int index, int value);
    int getCount();
}
