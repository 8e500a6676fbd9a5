// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.network.chat;

public interface Component {
    /**
     * The plain text, with that of every appended component.
     */
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }
}
