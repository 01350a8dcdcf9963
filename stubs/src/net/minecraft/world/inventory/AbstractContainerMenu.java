// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  public final List<Slot> f_38839_ = new ArrayList<>();
  public final int f_38840_;
  private final MenuType<?> menuType;
  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.f_38840_ = containerId;
  }
  public MenuType<?> m_6772_() { return menuType; }
  protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
  public abstract ItemStack m_7648_(Player player, int index);
  public abstract boolean m_6875_(Player player);
  protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int pass = 0; pass < 2; pass++) {
      for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
        Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
        ItemStack in = slot.m_7993_();
        int room = slot.m_5866_(stack) - in.m_41613_();
        if (room <= 0) continue;
        if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
          int n = Math.min(room, stack.m_41613_());
          in.m_41769_(n);
          stack.m_41774_(n);
          slot.m_6654_();
          moved = true;
        } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
          // Keeps filling further empty slots while items remain; Minecraft stops after the first
          // one.
          slot.m_5852_(stack.m_41620_(room));
          moved = true;
        }
      }
    }
    return moved;
  }
}
