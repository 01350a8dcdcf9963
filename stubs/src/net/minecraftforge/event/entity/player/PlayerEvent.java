// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent extends Event {
  private final Player player;
  public PlayerEvent(Player player) { this.player = player; }
  public Player getEntity() { return player; }
  public static class Clone extends PlayerEvent {
    private final Player original;
    public Clone(Player newPlayer, Player original) { super(newPlayer); this.original = original; }
    public Player getOriginal() { return original; }
  }
  public static class StartTracking extends PlayerEvent {
    private final Entity target;
    public StartTracking(Player player, Entity target) { super(player); this.target = target; }
    public Entity getTarget() { return target; }
  }
  public static class PlayerLoggedInEvent extends PlayerEvent {
    public PlayerLoggedInEvent(Player player) { super(player); }
  }
  public static class PlayerRespawnEvent extends PlayerEvent {
    public PlayerRespawnEvent(Player player) { super(player); }
  }
  public static class PlayerChangedDimensionEvent extends PlayerEvent {
    public PlayerChangedDimensionEvent(Player player) { super(player); }
  }
}
