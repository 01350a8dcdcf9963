// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;

public class Level {
  public final boolean f_46443_;
  public final List<Player> players = new ArrayList<>();
  public Level(boolean clientSide) { this.f_46443_ = clientSide; }
  public List<? extends Player> m_6907_() { return players; }
  public Player m_46003_(UUID uuid) { return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }
  /**
   * Empty body: no sound is played or sent, unlike Minecraft.
   */
  public void m_6263_(Player except, double x, double y, double z, ResourceLocation sound, SoundSource source, float volume, float pitch) {}
}
