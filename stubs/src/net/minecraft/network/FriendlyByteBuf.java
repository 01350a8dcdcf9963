// Minecraft stand-in.
package net.minecraft.network;

import java.nio.charset.*;
import io.netty.buffer.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class FriendlyByteBuf {
  private final ByteBuf buf;
  public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
  public FriendlyByteBuf m_130130_(int value) { buf.writeInt(value); return this; }
  public int m_130242_() { return buf.readInt(); }
  public FriendlyByteBuf m_130055_(ItemStack stack) {
    buf.writeBoolean(!stack.m_41619_());
    if (!stack.m_41619_()) {
      // The item travels as its UTF-8 name with no tag data; Minecraft sends a numeric id and the
      // tag.
      byte[] id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
      m_130130_(id.length);
      buf.writeBytes(id);
      buf.writeByte(stack.m_41613_());
    }
    return this;
  }
  public ItemStack m_130267_() {
    if (!buf.readBoolean()) return ItemStack.f_41583_;
    String id = buf.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
    return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), buf.readByte());
  }
}
