// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;

public class MutableComponent implements Component {
  private final String key;
  private final Style style = new Style();
  MutableComponent(String key) { this.key = key; }
  public MutableComponent m_130944_(ChatFormatting... formats) {
    // Colours accumulate here. In Minecraft a later colour replaces the earlier one.
    for (ChatFormatting f : formats) style.formats.add(f);
    return this;
  }
  public MutableComponent m_130940_(ChatFormatting format) { return m_130944_(format); }
  public String getString() { return key; }
  public Style m_7383_() { return style; }
}
