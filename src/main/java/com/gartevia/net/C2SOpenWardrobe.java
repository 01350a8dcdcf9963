/*
 * A client-to-server message with no body. encode writes nothing and decode returns a fresh
 * instance. handle then has the sender open a menu made by WardrobeMenu::new, titled from the
 * string container.gartevia.wardrobe.
 */
package com.gartevia.net;

import com.gartevia.menu.WardrobeMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Empty C2S packet: the client asks to open the wardrobe menu.
 */
public class C2SOpenWardrobe {

    public static void encode(C2SOpenWardrobe msg, FriendlyByteBuf buf) {
    }

    public static C2SOpenWardrobe decode(FriendlyByteBuf buf) {
        return new C2SOpenWardrobe();
    }

    public static void handle(C2SOpenWardrobe msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // The work goes through enqueueWork so it runs on the main thread rather than the network
        // thread that delivered the packet.
        ctx.get().enqueueWork(() -> player.m_5893_(
                new SimpleMenuProvider(WardrobeMenu::new, Component.m_237115_("container.gartevia.wardrobe"))));
        // The packet is marked handled at once, even though the queued work may run later.
        ctx.get().setPacketHandled(true);
    }
}
