// Minecraft stand-in.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class SimpleMenuProvider implements MenuProvider {
  private final MenuConstructor constructor;
  private final Component title;
  public SimpleMenuProvider(MenuConstructor constructor, Component title) {
    this.constructor = constructor;
    this.title = title;
  }
  public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { return constructor.m_7208_(containerId, inventory, player); }
  public Component m_5446_() { return title; }
}
