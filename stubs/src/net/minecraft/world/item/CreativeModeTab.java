// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;

public class CreativeModeTab {
  private final Supplier<ItemStack> icon;
  private final DisplayItemsGenerator generator;
  private CreativeModeTab(Builder b) {
    this.icon = b.icon;
    this.generator = b.generator;
  }
  public static Builder builder() { return new Builder(); }
  public ItemStack iconItem() { return icon.get(); }
  public List<ItemStack> displayItems() {
    List<ItemStack> items = new ArrayList<>();
    generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }
  public static final class ItemDisplayParameters {}
  public interface Output { void m_246326_(Item item); }
  public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
  public static class Builder {
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator generator;
    /**
     * The title is ignored in this stub; Minecraft keeps it as the tab's display name.
     */
    public Builder m_257941_(Component title) { return this; }
    public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
    public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
  }
}
