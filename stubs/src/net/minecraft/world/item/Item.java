// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item {
  private final int maxStackSize;
  /**
   * Only the stack size is kept. The rarity set on the properties is dropped, whereas Minecraft's
   * Item keeps it.
   */
  public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
  public int m_41459_() { return maxStackSize; }
  public String m_5524_() {
    ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
    return "item." + id.namespace() + "." + id.path();
  }
  public String m_5671_(ItemStack stack) { return m_5524_(); }
  public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
  public boolean m_5812_(ItemStack stack) { return false; }
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
  }
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
  public static class Properties {
    private int maxStackSize = 64;
    private Rarity rarity = Rarity.COMMON;
    public Properties m_41487_(int size) { this.maxStackSize = size; return this; }
    public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
  }
}
