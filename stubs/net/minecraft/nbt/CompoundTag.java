// Stand-in.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128365_(String key, Object tag) {
        values.put(key, tag);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    /**
     * Only type 10 can match here; the game checks any type id.
     */
    public boolean m_128425_(String key, int type) {
        return type == 10 && values.get(key) instanceof CompoundTag;
    }

    /**
     * Map text, key=value, not the game's SNBT.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
