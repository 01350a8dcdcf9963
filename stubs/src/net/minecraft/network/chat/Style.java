// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class Style {
  final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);
  public boolean has(ChatFormatting format) { return formats.contains(format); }
}
