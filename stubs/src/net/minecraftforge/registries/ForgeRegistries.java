// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class ForgeRegistries {
  public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
  public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu");
}
