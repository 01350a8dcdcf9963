// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
  public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
    // A repeated type replaces the old constructor here; Minecraft throws instead.
    SCREENS.put(type, constructor);
  }
  @SuppressWarnings("unchecked")
  public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft mc, int containerId, Component title) {
    // An unregistered type throws here; Minecraft logs a warning.
    ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
    Inventory inventory = mc.f_91074_.m_150109_();
    T menu = type.m_39985_(containerId, inventory);
    mc.f_91074_.f_36096_ = menu;
    mc.m_91152_(constructor.create(menu, inventory, title));
  }
  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
    U create(T menu, Inventory inventory, Component title);
  }
}
