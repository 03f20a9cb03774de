// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    /**
     * Here only a stored boolean reads as true, and booleans read as 0 through the number getters,
     * whereas Minecraft stores booleans as bytes that convert both ways.
     */
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
}
