/*
 * Registers one item per CapeList entry: components become ComponentItem with the rarity from
 * componentRarity, and capes become CapeItem with their definition's rarity and tier. Both maps
 * keep CapeList's order and hold RegistryObjects, whose items exist only once the deferred
 * register has run.
 */
package com.gartevia;

import com.gartevia.item.CapeItem;
import com.gartevia.item.ComponentItem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "gartevia");

    /** Component items, keyed by their registry id. */
    public static final Map<String, RegistryObject<Item>> COMPONENTS = new LinkedHashMap<>();
    /** Cape items, keyed by cape id (e.g. "vanilla", "mojang_studios"). */
    public static final Map<String, RegistryObject<Item>> CAPES = new LinkedHashMap<>();

    static {
        for (String id : CapeList.COMPONENTS) {
            COMPONENTS.put(id, ITEMS.register(id, () -> new ComponentItem(id, CapeList.componentRarity(id))));
        }
        for (CapeList.CapeDef def : CapeList.CAPES) {
            // The supplier captures def, so each cape item is built later from its own entry.
            CAPES.put(def.id(), ITEMS.register(def.id(), () -> new CapeItem(def.id(), def.rarity(), def.tier())));
        }
    }
}
