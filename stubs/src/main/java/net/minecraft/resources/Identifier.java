// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * "namespace:path"; without a colon the namespace is minecraft.
     */
    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", text) : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
