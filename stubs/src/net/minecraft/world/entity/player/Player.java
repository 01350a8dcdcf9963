// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class Player extends Entity {
  public float f_20884_, f_20883_;
  public double f_36102_, f_36103_, f_36104_, f_36105_, f_36106_, f_36075_;
  public AbstractContainerMenu f_36096_;
  private final Inventory inventory = new Inventory(this);
  private ItemStack offhand = ItemStack.f_41583_;
  protected Player(int id, UUID uuid) { super(id, uuid); }
  public Inventory m_150109_() { return inventory; }
  public ItemStack m_21120_(InteractionHand hand) {
    return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : offhand;
  }
  public void m_21008_(InteractionHand hand, ItemStack stack) {
    if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
    else offhand = stack;
  }
  /**
   * Does nothing here; Minecraft's drop spawns the stack as an item entity.
   */
  public void m_36176_(ItemStack stack, boolean traceItem) {}
}
