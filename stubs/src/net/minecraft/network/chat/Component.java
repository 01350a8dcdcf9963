// Minecraft stand-in.
package net.minecraft.network.chat;

public interface Component {
  static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
  /** The stand-in does not translate: this is the key. */
  String getString();
  Style m_7383_();
}
