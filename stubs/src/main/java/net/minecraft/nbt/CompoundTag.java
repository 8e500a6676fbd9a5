// Stand-in for Minecraft's class, written from this project's calls; not the game's code.

package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only long and string values, unlike the game's tag, which also holds lists and nested
 * tags.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putLong(String key, long value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public long getLongOr(String key, long fallback) { return tags.get(key) instanceof Long value ? value : fallback; }
    public String getStringOr(String key, String fallback) { return tags.get(key) instanceof String value ? value : fallback; }
    public boolean contains(String key) { return tags.containsKey(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
}
