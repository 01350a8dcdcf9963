// Minecraft stand-in.
package net.minecraft;

/**
 * Only five of Minecraft's formatting codes exist here.
 */
public enum ChatFormatting { GOLD, GRAY, DARK_GRAY, BOLD, ITALIC }
