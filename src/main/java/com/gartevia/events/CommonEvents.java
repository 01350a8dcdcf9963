/*
 * Attaches a cape holder capability to each player and keeps its one cape stack consistent and
 * visible to clients. When a player is cloned, the old entity's capabilities are briefly revived
 * so the holder's NBT can be copied into the new entity's holder, then invalidated again. When a
 * server player starts tracking another server player, only that tracker is sent the cape. Login,
 * respawn and dimension change each broadcast the player's cape to the player and everyone
 * tracking them through Network.syncCape.
 */
package com.gartevia.events;

import com.gartevia.cap.CapeHolderProvider;
import com.gartevia.cap.ModCapabilities;
import com.gartevia.net.Network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Capability attachment and sync events.
 */
@Mod.EventBusSubscriber(modid = "gartevia")
public class CommonEvents {

    /**
     * Every player gets its provider under this same id.
     */
    private static final ResourceLocation CAPE_CAP_ID = new ResourceLocation("gartevia", "cape");

    @SubscribeEvent
    public static void attachCaps(final AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get a holder, so a CAPE lookup on any other entity comes back
        // empty.
        if (event.getObject() instanceof Player player) {
            event.addCapability(CAPE_CAP_ID, new CapeHolderProvider(player));
        }
    }

    @SubscribeEvent
    public static void onClone(final PlayerEvent.Clone event) {
        // Forge invalidates the original entity's capabilities once it is replaced, so without
        // reviving them the lookup below finds nothing and the cape is not carried over.
        event.getOriginal().reviveCaps();
        // The copy is a serialize and deserialize round trip; if either the old or the new holder
        // is absent, nothing is copied.
        event.getOriginal().getCapability(ModCapabilities.CAPE).ifPresent(oldHolder ->
                event.getEntity().getCapability(ModCapabilities.CAPE).ifPresent(newHolder ->
                        newHolder.deserializeNBT(oldHolder.serializeNBT())));
        // Returns the original to its invalidated state once the copy is done.
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onStartTracking(final PlayerEvent.StartTracking event) {
        // Both sides must be server players; tracking a non-player entity sends nothing.
        if (event.getTarget() instanceof ServerPlayer target
                && event.getEntity() instanceof ServerPlayer tracker) {
            Network.sendCapeTo(target, tracker);
        }
    }

    @SubscribeEvent
    public static void onLogin(final PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Network.syncCape(player);
        }
    }

    @SubscribeEvent
    public static void onRespawn(final PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Network.syncCape(player);
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(final PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Network.syncCape(player);
        }
    }
}
