/*
 * Renders the cape item in slot 0 of a player's cape capability as a layer over the player model.
 * The render method looks up the stack and picks a buffer for the cape's texture. Inside one
 * pushed and popped pose, it takes one of two paths. Without a simulation it tilts the pose by how
 * far the player's trailing point lags and lets the parent model draw its cloak. With one it emits
 * two quads per simulation segment from interpolated node positions, through vertex, which turns
 * pixels into block units and u into a texture fraction.
 */
package com.gartevia.client;

import com.gartevia.cap.ModCapabilities;
import com.gartevia.item.CapeItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Draws a worn mod cape behind the player: as cloth strips along the player's
 * {@link CapeSimulation}, or rigidly the vanilla way without one ({@code wavyCapes} off).
 */
public class VanillaCapeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public VanillaCapeLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // A player without the capability yields the empty stack, whose item is not a CapeItem, so
        // nothing is drawn.
        ItemStack stack = player.getCapability(ModCapabilities.CAPE)
                .map(holder -> holder.getStackInSlot(0))
                .orElse(ItemStack.f_41583_);
        if (!(stack.m_41720_() instanceof CapeItem cape)) {
            return;
        }
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110446_(cape.getCapeTexture()));
        // A null result selects the rigid path below; the tests show this happens once wavyCapes
        // is off.
        CapeSimulation sim = CapePhysicsManager.get(player);
        // Pushed here and popped at the end, so the collar offset and tilt stay out of whatever
        // renders after this layer.
        poseStack.m_85836_();
        // The collar, just behind the body.
        poseStack.m_252880_(0.0F, 0.0F, 0.125F);
        if (sim == null) {
            // The tilt must come before the model draw, because the model reads the current pose.
            tiltBySpeed(poseStack, player, partialTick);
            m_117386_().m_103411_(poseStack, buffer, light, OverlayTexture.f_118083_);
        } else {
            // One strip per segment, 10 px wide, one texture row each: outer face u 1-11, inner face u 12-22.
            PoseStack.Pose pose = poseStack.m_85850_();
            // PARTS segments have PARTS + 1 nodes, so i + 1 reaches the tip node when i is PARTS -
            // 1.
            for (int i = 0; i < CapeSimulation.PARTS; i++) {
                float x0 = sim.lerpX(i, partialTick), y0 = sim.lerpY(i, partialTick), z0 = sim.lerpZ(i, partialTick);
                float x1 = sim.lerpX(i + 1, partialTick), y1 = sim.lerpY(i + 1, partialTick), z1 = sim.lerpZ(i + 1, partialTick);
                // Outer normal: across the cape (x) crossed with down the segment.
                float length = Math.max((float) Math.sqrt((y1 - y0) * (y1 - y0) + (z1 - z0) * (z1 - z0)), 1.0e-4F);
                // The length ignores x, so the normal stays in the y-z plane, and the 1e-4 floor
                // keeps two coinciding nodes from dividing by zero. Example: y1 - y0 = 2 with
                // equal z gives length 2, ny 0 and nz 1.
                float ny = (z0 - z1) / length;
                float nz = (y1 - y0) / length;
                // Segment i uses texture row i + 1 of 32, so segment 0 spans v from 1/32 to 2/32.
                float v0 = (1 + i) / 32.0F;
                float v1 = (2 + i) / 32.0F;
                vertex(pose, buffer, light, x0 - 5, y0, z0, 11, v0, ny, nz);
                vertex(pose, buffer, light, x0 + 5, y0, z0, 1, v0, ny, nz);
                vertex(pose, buffer, light, x1 + 5, y1, z1, 1, v1, ny, nz);
                vertex(pose, buffer, light, x1 - 5, y1, z1, 11, v1, ny, nz);
                // The inner face lists the same corners in reverse order with the normal negated,
                // so it faces the other way; its u runs 12 to 22 where the outer face runs 11 to
                // 1.
                vertex(pose, buffer, light, x1 - 5, y1, z1, 12, v1, -ny, -nz);
                vertex(pose, buffer, light, x1 + 5, y1, z1, 22, v1, -ny, -nz);
                vertex(pose, buffer, light, x0 + 5, y0, z0, 22, v0, -ny, -nz);
                vertex(pose, buffer, light, x0 - 5, y0, z0, 12, v0, -ny, -nz);
            }
        }
        poseStack.m_85849_();
    }

    /** A point in model pixels; u in texture pixels. */
    private static void vertex(PoseStack.Pose pose, VertexConsumer buffer, int light,
                               float x, float y, float z, float u, float v, float ny, float nz) {
        // Pixels are divided by 16 into block units, and w = 1 lets the pose's translation apply.
        Vector4f p = pose.m_252922_().transform(new Vector4f(x / 16.0F, y / 16.0F, z / 16.0F, 1.0F));
        // The input normal has x = 0 because each strip spans the x axis flat.
        Vector3f n = pose.m_252943_().transform(new Vector3f(0.0F, ny, nz));
        // v arrives already divided by 32 while u is divided here by 64, and the white opaque
        // colour leaves the texture unchanged.
        buffer.m_5954_(p.x(), p.y(), p.z(), 1.0F, 1.0F, 1.0F, 1.0F, u / 64.0F, v,
                OverlayTexture.f_118083_, light, n.x(), n.y(), n.z());
    }

    /** Tilts by the player's speed, read from how far the trailing cloak point lags behind. */
    private static void tiltBySpeed(PoseStack poseStack, AbstractClientPlayer player, float partialTick) {
        // Each delta is the lerped trailing point minus the lerped position on one axis, i.e. how
        // far the cloak lags behind the player.
        double dx = Mth.m_14139_(partialTick, player.f_36102_, player.f_36105_) - Mth.m_14139_(partialTick, player.f_19854_, player.m_20185_());
        double dy = Mth.m_14139_(partialTick, player.f_36103_, player.f_36106_) - Mth.m_14139_(partialTick, player.f_19855_, player.m_20186_());
        double dz = Mth.m_14139_(partialTick, player.f_36104_, player.f_36075_) - Mth.m_14139_(partialTick, player.f_19856_, player.m_20189_());
        // The lerped body yaw in degrees, times π/180, gives radians.
        float yaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_) * 0.017453292F;
        float sin = Mth.m_14031_(yaw);
        // With cos negated, back is the lag along (sin, -cos) and side the lag along the
        // perpendicular (-cos, -sin).
        float cos = -Mth.m_14089_(yaw);
        // Vertical lag times 10 is clamped to [-6, 32]; 25 is added when m_6047_ returns true.
        float lift = Mth.m_14036_((float) dy * 10.0F, -6.0F, 32.0F) + (player.m_6047_() ? 25.0F : 0.0F);
        // Example: a lag of 0.5 blocks straight behind gives 50; lag ahead of the player clamps to
        // 0.
        float back = Mth.m_14036_((float) (dx * sin + dz * cos) * 100.0F, 0.0F, 150.0F);
        float side = Mth.m_14036_((float) (dx * cos - dz * sin) * 100.0F, -20.0F, 20.0F);
        // The pitch is 6 + back/2 + lift degrees; the example above with lift 0 gives 31.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(6.0F + back / 2.0F + lift));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(side / 2.0F));
        // The 180-degree turn faces the cloak backward, and side/2 appears here and in the roll
        // with opposite signs.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - side / 2.0F));
    }
}
