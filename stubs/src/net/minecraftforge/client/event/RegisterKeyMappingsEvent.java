// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterKeyMappingsEvent extends Event {
  private final Map<String, KeyMapping> keys;
  public RegisterKeyMappingsEvent(Map<String, KeyMapping> keys) { this.keys = keys; }
  /**
   * A same-name key replaces the earlier one; Forge appends instead.
   */
  public void register(KeyMapping key) { keys.put(key.m_90860_(), key); }
}
