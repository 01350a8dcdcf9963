// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
  public static final ResourceLocation f_11674_ = new ResourceLocation("item.armor.equip_elytra");
}
