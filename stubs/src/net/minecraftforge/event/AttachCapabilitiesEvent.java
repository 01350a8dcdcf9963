// Forge stand-in.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.eventbus.api.*;

public class AttachCapabilitiesEvent<T> extends Event {
  private final T object;
  private final Map<ResourceLocation, ICapabilityProvider> caps;
  public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> caps) {
    this.object = object;
    this.caps = caps;
  }
  public T getObject() { return object; }
  /**
   * A duplicate key replaces the provider here; Forge throws instead.
   */
  public void addCapability(ResourceLocation key, ICapabilityProvider provider) { caps.put(key, provider); }
}
