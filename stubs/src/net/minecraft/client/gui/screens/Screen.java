// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
  /**
   * Title dropped here; Minecraft's Screen keeps it.
   */
  protected Screen(Component title) {}
  public void m_280273_(GuiGraphics graphics) {}
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
