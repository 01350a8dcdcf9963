// Forge stand-in.
package net.minecraftforge.items;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.*;

public class ItemStackHandler implements IItemHandler, INBTSerializable<CompoundTag> {
  protected final ItemStack[] stacks;
  public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }
  public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
  public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
  public int getSlotLimit(int slot) { return 64; }
  public boolean isItemValid(int slot, ItemStack stack) { return true; }
  protected void onContentsChanged(int slot) {}
  /**
   * Each filled slot gets its own key here; Forge writes an Items list and a Size, so saved data
   * differs.
   */
  public CompoundTag serializeNBT() {
    CompoundTag tag = new CompoundTag();
    for (int i = 0; i < stacks.length; i++) {
      if (!stacks[i].m_41619_()) tag.m_128365_("Slot" + i, stacks[i].m_41739_(new CompoundTag()));
    }
    return tag;
  }
  public void deserializeNBT(CompoundTag tag) {
    for (int i = 0; i < stacks.length; i++) {
      stacks[i] = tag.m_128441_("Slot" + i) ? ItemStack.m_41712_(tag.m_128469_("Slot" + i)) : ItemStack.f_41583_;
    }
  }
}
