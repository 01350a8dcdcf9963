// Minecraft stand-in.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class AbstractClientPlayer extends Player {
  public AbstractClientPlayer(int id, UUID uuid) { super(id, uuid); }
}
