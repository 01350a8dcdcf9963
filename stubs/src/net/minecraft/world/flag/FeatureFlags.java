// Minecraft stand-in.
package net.minecraft.world.flag;

public final class FeatureFlags {
  public static final FeatureFlags f_244332_ = new FeatureFlags();
}
