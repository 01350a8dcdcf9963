// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final Player f_35978_;
  public int f_35977_;
  private final ItemStack[] items = new ItemStack[36];
  public Inventory(Player player) { this.f_35978_ = player; Arrays.fill(items, ItemStack.f_41583_); }
  public boolean m_36054_(ItemStack stack) {
    for (int i = 0; i < items.length; i++) {
      // Only an empty slot is filled; Minecraft first tops up matching stacks.
      if (items[i].m_41619_()) { items[i] = stack.m_41620_(stack.m_41613_()); return true; }
    }
    return false;
  }
  public ItemStack m_8020_(int index) { return items[index]; }
  public void m_6836_(int index, ItemStack stack) { items[index] = stack; }
  public void m_6596_() {}
}
