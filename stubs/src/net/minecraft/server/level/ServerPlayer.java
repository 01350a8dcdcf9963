// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
  public final List<ServerPlayer> trackedBy = new ArrayList<>();
  private int containerCounter;
  public ServerPlayer(int id, UUID uuid) { super(id, uuid); }
  public OptionalInt m_5893_(MenuProvider provider) {
    // The counter never wraps here; Minecraft's cycles from 1 to 100.
    int id = ++containerCounter;
    f_36096_ = provider.m_7208_(id, m_150109_(), this);
    Minecraft mc = Minecraft.m_91087_();
    if (mc.serverPlayer == this) MenuScreens.m_96201_(f_36096_.m_6772_(), mc, id, provider.m_5446_());
    return OptionalInt.of(id);
  }
}
