// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final Map<String, Object> values = new LinkedHashMap<>();
  public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
  public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
  public void m_128405_(String key, int value) { values.put(key, value); }
  public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
  public void m_128359_(String key, String value) { values.put(key, value); }
  public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
  public boolean m_128441_(String key) { return values.containsKey(key); }
  /**
   * Prints map form {key=value}, unlike Minecraft's SNBT text.
   */
  public String toString() { return values.toString(); }
}
