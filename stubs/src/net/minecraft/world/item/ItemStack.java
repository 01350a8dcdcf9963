// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  private final Item item;
  private int count;
  public ItemStack(Item item) { this(item, 1); }
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }
  public Item m_41720_() { return m_41619_() ? null : item; }
  public boolean m_41619_() { return item == null || count <= 0; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41769_(int amount) { count += amount; }
  public void m_41774_(int amount) { count -= amount; }
  public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); }
  public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
  public ItemStack m_41620_(int amount) {
    int taken = Math.min(amount, m_41613_());
    ItemStack split = taken == 0 ? f_41583_ : new ItemStack(item, taken);
    m_41774_(taken);
    return split;
  }
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
  /**
   * Stacks here carry no NBT tag, so only the id and count are saved; Minecraft also saves the
   * stack's tag.
   */
  public CompoundTag m_41739_(CompoundTag tag) {
    tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    tag.m_128405_("Count", count);
    return tag;
  }
  public static ItemStack m_41712_(CompoundTag tag) {
    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
    return item == null ? f_41583_ : new ItemStack(item, tag.m_128451_("Count"));
  }
}
