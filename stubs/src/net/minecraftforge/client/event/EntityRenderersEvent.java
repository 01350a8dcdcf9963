// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class EntityRenderersEvent extends Event {
  public static class AddLayers extends EntityRenderersEvent {
    private final Map<String, PlayerRenderer> skins;
    public AddLayers(Map<String, PlayerRenderer> skins) { this.skins = skins; }
    public Set<String> getSkins() { return skins.keySet(); }
    public PlayerRenderer getSkin(String name) { return skins.get(name); }
  }
}
