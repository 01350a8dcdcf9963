// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  public ClientLevel() { super(true); }
  /**
   * Finds only players, unlike Minecraft, which finds any entity by id.
   */
  public Entity m_6815_(int id) { return players.stream().filter(p -> p.m_19879_() == id).findFirst().orElse(null); }
}
