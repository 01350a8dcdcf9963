/*
 * Registers one creative tab under the id "gartevia". Its builder receives a text component from
 * the key "itemGroup.gartevia", a supplier of a "migrator" cape stack, and a callback that outputs
 * every component item and then every cape item.
 */
package com.gartevia;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "gartevia");

    public static final RegistryObject<CreativeModeTab> VANILLA_CAPES = TABS.register("gartevia", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.gartevia"))
                    .m_257737_(() -> new ItemStack(ModItems.CAPES.get("migrator").get()))
                    .m_257501_((params, output) -> {
                        // Components go out before capes, each in CapeList order. The get() calls
                        // need the items to be registered by the time this callback runs.
                        ModItems.COMPONENTS.values().forEach(ro -> output.m_246326_(ro.get()));
                        ModItems.CAPES.values().forEach(ro -> output.m_246326_(ro.get()));
                    })
                    .m_257652_());
}
