// Stand-in for Minecraft: rendering is not rebuilt, so the cloak only counts its draws.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.player.*;

public class PlayerModel<T extends Player> {
  public int cloakDraws;
  public void m_103411_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { cloakDraws++; }
}
