package com.gartevia.net;

import com.gartevia.cap.ModCapabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Client-only side of the cape sync, kept in its own class so the
 * {@code Minecraft} reference stays out of {@link S2CSyncCape}.
 */
public class ClientCapeSync {

    public static void apply(int entityId, ItemStack stack) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Null when the client is not in a world; the update is then dropped.
        if (level == null) return;

        Entity entity = level.m_6815_(entityId);
        // The entity may not be loaded on this client or may not be a player; either way the
        // update is ignored.
        if (entity instanceof Player player) {
            player.getCapability(ModCapabilities.CAPE).ifPresent(holder -> holder.setStackInSlot(0, stack));
        }
    }
}
