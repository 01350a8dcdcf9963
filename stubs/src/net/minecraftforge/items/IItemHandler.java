// Forge stand-in.
package net.minecraftforge.items;

import net.minecraft.world.item.*;

/**
 * Forge's interface also has slot count, insert and extract.
 */
public interface IItemHandler {
  ItemStack getStackInSlot(int slot);
  int getSlotLimit(int slot);
  boolean isItemValid(int slot, ItemStack stack);
  void setStackInSlot(int slot, ItemStack stack);
}
