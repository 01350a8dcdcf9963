// Forge stand-in.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class PacketDistributor<T> {
  public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
  public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();
  public PacketTarget with(Supplier<T> target) {
    List<ServerPlayer> players = new ArrayList<>();
    // Non-player targets get no recipients here; Forge still reaches an entity's trackers.
    if (target.get() instanceof ServerPlayer player) {
      if (this == TRACKING_ENTITY_AND_SELF) players.addAll(player.trackedBy);
      players.add(player);
    }
    return new PacketTarget(players);
  }
  public record PacketTarget(List<ServerPlayer> players) {}
}
