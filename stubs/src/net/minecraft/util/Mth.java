// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
  /**
   * This uses exact Math.sin; Minecraft's Mth reads sine from a lookup table.
   */
  public static float m_14031_(float radians) { return (float) Math.sin(radians); }
  public static float m_14089_(float radians) { return (float) Math.cos(radians); }
  public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
  public static float m_14036_(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
  public static float m_14189_(float delta, float start, float end) {
    return start + delta * (((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F);
  }
}
