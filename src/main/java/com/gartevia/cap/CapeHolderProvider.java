/*
 * Gives one player a CapeHolder capability. The constructor builds the holder and a LazyOptional
 * over it. getCapability hands that optional out for ModCapabilities.CAPE, and NBT save and load
 * pass straight through to the same holder.
 */
package com.gartevia.cap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/** Attaches a player's {@link CapeHolder} and saves it with the player. */
public class CapeHolderProvider implements ICapabilitySerializable<CompoundTag> {

    private final CapeHolder holder;
    private final LazyOptional<CapeHolder> optional;

    public CapeHolderProvider(Player player) {
        this.holder = new CapeHolder(player);
        // The supplier returns the same holder each time, so every caller shares this player's
        // single instance.
        this.optional = LazyOptional.of(() -> holder);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Forge's orEmpty returns the optional for CAPE and an empty one for any other capability.
        // The side is ignored, so every direction sees the holder.
        return ModCapabilities.CAPE.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return holder.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        holder.deserializeNBT(nbt);
    }
}
