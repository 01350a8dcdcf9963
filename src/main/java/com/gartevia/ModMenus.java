/*
 * Registers the mod's single wardrobe menu type in its menu register, with each WardrobeMenu built
 * through its constructor reference.
 */
package com.gartevia;

import com.gartevia.menu.WardrobeMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "gartevia");

    /**
     * Registered as "wardrobe". The constructor reference is the factory the menu type calls to
     * create each menu instance.
     */
    public static final RegistryObject<MenuType<WardrobeMenu>> WARDROBE =
            MENUS.register("wardrobe", () -> new MenuType<>(WardrobeMenu::new, FeatureFlags.f_244332_));
}
