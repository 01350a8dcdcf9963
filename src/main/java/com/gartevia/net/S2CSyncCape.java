/*
 * Carries a player's entity id and cape stack from the server to clients. encode writes the id and
 * then the stack, and decode must read them in that same order. handle defers the update to
 * ClientCapeSync.apply, which looks up the player in the client level and sets slot 0 of its
 * holder.
 */
package com.gartevia.net;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Single S2C packet for cape sync: includes entityId and ItemStack.
 */
public class S2CSyncCape {

    private final int entityId;
    private final ItemStack stack;

    public S2CSyncCape(int entityId, ItemStack stack) {
        this.entityId = entityId;
        this.stack = stack;
    }

    public static void encode(S2CSyncCape msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.m_130055_(msg.stack);
    }

    public static S2CSyncCape decode(FriendlyByteBuf buf) {
        // The read order matches encode, first the id and then the stack.
        return new S2CSyncCape(buf.m_130242_(), buf.m_130267_());
    }

    public static void handle(S2CSyncCape msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the update on the main thread instead of the network thread that
        // received the packet.
        ctx.get().enqueueWork(() -> ClientCapeSync.apply(msg.entityId, msg.stack));
        ctx.get().setPacketHandled(true);
    }

}
