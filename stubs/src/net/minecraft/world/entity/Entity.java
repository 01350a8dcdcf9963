// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

public abstract class Entity implements ICapabilityProvider {
  private final int id;
  private final UUID uuid;
  private double x, y, z;
  public double f_19854_, f_19855_, f_19856_;
  private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
  private boolean capsValid = true;
  protected Entity(int id, UUID uuid) {
    this.id = id;
    this.uuid = uuid;
    MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, caps));
  }
  public int m_19879_() { return id; }
  public UUID m_20148_() { return uuid; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }
  /**
   * Only stores coordinates; Minecraft's setPos also moves the bounding box.
   */
  public void m_6034_(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
  /**
   * Always false here; Minecraft reports whether the entity is crouching.
   */
  public boolean m_6047_() { return false; }
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    if (capsValid) {
      for (ICapabilityProvider provider : caps.values()) {
        LazyOptional<T> found = provider.getCapability(cap, side);
        if (found.isPresent()) return found;
      }
    }
    return LazyOptional.empty();
  }
  public void invalidateCaps() { capsValid = false; }
  public void reviveCaps() { capsValid = true; }
  @SuppressWarnings("unchecked")
  public CompoundTag serializeCaps() {
    CompoundTag tag = new CompoundTag();
    caps.forEach((key, provider) -> {
      if (provider instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), ((INBTSerializable<CompoundTag>) s).serializeNBT());
    });
    return tag;
  }
  @SuppressWarnings("unchecked")
  public void deserializeCaps(CompoundTag tag) {
    caps.forEach((key, provider) -> {
      if (provider instanceof INBTSerializable<?> s && tag.m_128441_(key.toString())) {
        ((INBTSerializable<CompoundTag>) s).deserializeNBT(tag.m_128469_(key.toString()));
      }
    });
  }
}
