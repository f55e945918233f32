// Stand-in for Minecraft's CompoundTag: a map of named values; a missing key reads as 0, 0.0 or false.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Number> values = new TreeMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public float m_128457_(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }

    /** Booleans are kept as bytes, as Minecraft does. */
    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return values.getOrDefault(key, 0).byteValue() != 0;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
