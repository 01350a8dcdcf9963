// Forge stand-in.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
      BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
  private final Map<Class<?>, Message<?>> messages = new HashMap<>();
  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    // The index is ignored; Forge writes it as each message's discriminator.
    messages.put(type, new Message<>(encoder, decoder, handler));
  }
  public <M> void send(PacketDistributor.PacketTarget target, M message) {
    // Only this client's own player receives the message; every other recipient is dropped.
    for (ServerPlayer player : target.players()) { if (player == Minecraft.m_91087_().serverPlayer) deliver(message, null); }
  }
  public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().serverPlayer); }
  @SuppressWarnings("unchecked")
  private <M> void deliver(M message, ServerPlayer sender) {
    Message<M> type = (Message<M>) messages.get(message.getClass());
    FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
    type.encoder().accept(message, buf);
    NetworkEvent.Context context = new NetworkEvent.Context(sender);
    type.handler().accept(type.decoder().apply(buf), () -> context);
  }
}
