/*
 * The loader constructs this @Mod class, and the constructor sets the mod up: it gives the mod
 * event bus to the ITEMS, MENUS and TABS registers, registers ClientConfig.SPEC as a client
 * config, and calls Network.init.
 */
package com.gartevia;

import com.gartevia.net.Network;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("gartevia")
public class Gartevia {

    public Gartevia() {
        // Each register must get this bus before the bus posts its registration event. Otherwise
        // the register's entries are never created.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModTabs.TABS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        Network.init();
    }
}
