package com.gartevia.net;

import com.gartevia.cap.ModCapabilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Minimal networking — two messages:
 *
 *   S2C (server → tracking clients): S2CSyncCape      broadcast a player's cape state
 *   C2S (client → server):            C2SOpenWardrobe  request to open the wardrobe menu
 */
public class Network {

    private static final String PROTOCOL = "1";

    /**
     * Both sides accept only exactly "1"; change it whenever a message format changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("gartevia", "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void init() {
        // Ids follow registration order: S2CSyncCape is 0 and C2SOpenWardrobe is 1. Reordering
        // changes the ids on the wire, so both sides must run the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, S2CSyncCape.class, S2CSyncCape::encode, S2CSyncCape::decode, S2CSyncCape::handle);
        CHANNEL.registerMessage(id++, C2SOpenWardrobe.class, C2SOpenWardrobe::encode, C2SOpenWardrobe::decode, C2SOpenWardrobe::handle);
    }

    /** Broadcast a player's cape state to themselves and everyone tracking them. */
    public static void syncCape(ServerPlayer player) {
        // A player without the capability sends nothing.
        player.getCapability(ModCapabilities.CAPE).ifPresent(holder ->
                CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new S2CSyncCape(player.m_19879_(), holder.getStackInSlot(0))));
    }

    /** Send a player's cape state to one specific tracker (used on StartTracking). */
    public static void sendCapeTo(ServerPlayer subject, ServerPlayer receiver) {
        // Goes only to the receiver, not to the subject's other trackers.
        subject.getCapability(ModCapabilities.CAPE).ifPresent(holder ->
                CHANNEL.send(PacketDistributor.PLAYER.with(() -> receiver),
                        new S2CSyncCape(subject.m_19879_(), holder.getStackInSlot(0))));
    }
}
