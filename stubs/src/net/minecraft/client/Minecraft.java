// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.level.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public ClientLevel f_91073_;
  public AbstractClientPlayer f_91074_;
  public Screen f_91080_;
  public boolean paused;
  /**
   * Stub-only field: Minecraft keeps no server-side player here.
   */
  public ServerPlayer serverPlayer;
  public static Minecraft m_91087_() { return INSTANCE; }
  public boolean m_91104_() { return paused; }
  public void m_91152_(Screen screen) { f_91080_ = screen; }
}
