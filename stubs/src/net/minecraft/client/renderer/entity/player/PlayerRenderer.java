// Minecraft stand-in.
package net.minecraft.client.renderer.entity.player;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.*;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
  private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
  private final List<RenderLayer<AbstractClientPlayer, ?>> layers = new ArrayList<>();
  public PlayerModel<AbstractClientPlayer> m_7200_() { return model; }
  public boolean m_115326_(RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer) {
    return layers.add(layer);
  }
  public void render(AbstractClientPlayer player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
    for (RenderLayer<AbstractClientPlayer, ?> layer : layers) {
      // Only the layers are drawn, with animation values zeroed; Minecraft also draws the body and
      // passes real values.
      layer.m_6494_(poseStack, buffers, light, player, 0.0F, 0.0F, partialTick, 0.0F, 0.0F, 0.0F);
    }
  }
}
