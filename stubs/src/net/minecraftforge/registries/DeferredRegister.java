// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private final ForgeRegistry<T> registry;
  private final String modid;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
  public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
    return new DeferredRegister<>(registry, modid);
  }
  @SuppressWarnings("unchecked")
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    // Nothing checks for a repeated name or a call after registration; Forge throws in both cases.
    RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put((RegistryObject<T>) entry, supplier);
    return entry;
  }
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> {
      entries.forEach((entry, supplier) -> {
        entry.value = supplier.get();
        registry.register(entry.getId(), entry.value);
      });
      System.out.println("[registry] " + registry + ": " + (entries.size() > 3 ? entries.size() + " entries" : registry.getKeys()));
    });
  }
}
