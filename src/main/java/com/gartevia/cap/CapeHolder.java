/*
 * Provides a one-slot item handler bound to a player. It accepts only CapeItem stacks, one at a
 * time, and sends the slot to clients through Network.syncCape whenever its contents change on the
 * server.
 */
package com.gartevia.cap;

import com.gartevia.item.CapeItem;
import com.gartevia.net.Network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/** Single cape slot; changes are synced to clients on the server side. */
public class CapeHolder extends ItemStackHandler {

    private final Player player;

    public CapeHolder(Player player) {
        super(1);
        this.player = player;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 1;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return stack.m_41720_() instanceof CapeItem;
    }

    @Override
    protected void onContentsChanged(int slot) {
        // Client-side players skip the sync, so only the server copy sends updates.
        if (player instanceof ServerPlayer sp) Network.syncCape(sp);
    }
}
