// Minecraft stand-in.
package net.minecraft.client;

public class KeyMapping {
  private final String name;
  private int clicks;
  /**
   * The key code and category are dropped here, unlike in Minecraft.
   */
  public KeyMapping(String name, int key, String category) { this.name = name; }
  public String m_90860_() { return name; }
  public void click() { clicks++; }
  public boolean m_90859_() {
    if (clicks == 0) return false;
    clicks--;
    return true;
  }
}
