/*
 * Client-only setup on the mod event bus: it registers a screen factory that builds a
 * WardrobeScreen for the wardrobe menu type, registers the wardrobe key mapping, and adds a
 * VanillaCapeLayer to each player skin renderer. The nested ForgeEvents class listens on the Forge
 * bus instead and polls that same key once per client tick.
 */
package com.gartevia.client;

import com.gartevia.ModMenus;
import com.gartevia.net.C2SOpenWardrobe;
import com.gartevia.net.Network;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "gartevia", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * A single static instance, so the object registered in registerKeys is the one ForgeEvents
     * polls; the default key is C.
     */
    public static final KeyMapping OPEN_WARDROBE = new KeyMapping(
            "key.gartevia.open_wardrobe",
            GLFW.GLFW_KEY_C,
            "key.categories.gartevia"
    );

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda later on the main thread instead of on the parallel setup
        // worker.
        event.enqueueWork(() -> MenuScreens.m_96206_(
                ModMenus.WARDROBE.get(),
                (menu, inventory, title) -> new WardrobeScreen(menu, inventory, title)));
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_WARDROBE);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Add the cape layer to every player skin renderer.
        for (String skinName : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skinName);
            // A skin name can map to no renderer; it is skipped.
            if (renderer != null) {
                renderer.m_115326_(new VanillaCapeLayer(renderer));
            }
        }
    }

    /** Forge-bus side: each click of the wardrobe key asks the server to open the wardrobe. */
    @Mod.EventBusSubscriber(modid = "gartevia", value = Dist.CLIENT)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Ticks fire in both START and END phases, so this check keeps the key polling to once
            // per tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            // Looping until m_90859_ returns false sends one packet per true result within a
            // single tick.
            while (OPEN_WARDROBE.m_90859_()) {
                Network.CHANNEL.sendToServer(new C2SOpenWardrobe());
            }
        }
    }
}
