// Forge stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.*;

public class Capability<T> {
  /**
   * Drops the name, which Forge keeps.
   */
  Capability(String name) {}
  public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
    return this == toCheck ? instance.cast() : LazyOptional.empty();
  }
}
