/*
 * Holds the static tables that drive item registration: component ids with their rarities, and
 * cape definitions with a rarity and a tier each. ModItems walks COMPONENTS and CAPES in array
 * order, so that order is also the order items are registered and listed in the creative tab. Ids
 * must be unique across both arrays, since both feed one item register and are used as map keys.
 */
package com.gartevia;

import net.minecraft.world.item.Rarity;

/** Static definitions of the mod's component and cape items. */
public final class CapeList {

    /** @param tier tier name; "legendary" marks a legendary cape. */
    public record CapeDef(String id, Rarity rarity, String tier) {
        /**
         * True only for tier "legendary", which here means mojang, mojang_classic and
         * mojang_studios. The "epic" tier also uses Rarity.EPIC, so rarity alone cannot tell the
         * two apart. Comparing from the literal side gives false rather than failing when tier is
         * null.
         */
        public boolean legendary() { return "legendary".equals(tier); }
    }

    // Component item ids, registered in ModItems.
    public static final String[] COMPONENTS = {
        "woven_cloth", "blank_cape",
        "emblem_bronze", "emblem_silver", "emblem_gold", "emblem_legendary",
        "minecon_medallion",
    };

    /**
     * Maps a component id to its display rarity. Any id not named below, such as "woven_cloth",
     * "blank_cape", "emblem_bronze" or an unknown string, falls to COMMON; for example
     * "minecon_medallion" shares RARE with "emblem_gold". A null id throws, as any switch on a
     * String does.
     */
    public static Rarity componentRarity(String id) {
        return switch (id) {
            case "emblem_silver" -> Rarity.UNCOMMON;
            case "emblem_gold", "minecon_medallion" -> Rarity.RARE;
            case "emblem_legendary" -> Rarity.EPIC;
            default -> Rarity.COMMON;
        };
    }

    /**
     * Each entry becomes one cape item carrying its id, rarity and tier string. Rarity and tier
     * are set separately per entry and are not derived from each other, and tier is the field
     * legendary() reads.
     */
    public static final CapeDef[] CAPES = {
        new CapeDef("migrator",             Rarity.UNCOMMON, "uncommon"),
        new CapeDef("vanilla",              Rarity.UNCOMMON, "uncommon"),
        new CapeDef("cherry_blossom",       Rarity.UNCOMMON, "uncommon"),
        new CapeDef("purple_heart",         Rarity.UNCOMMON, "uncommon"),
        new CapeDef("followers",            Rarity.UNCOMMON, "uncommon"),
        new CapeDef("anniversary_15th",     Rarity.UNCOMMON, "uncommon"),
        new CapeDef("mcc_15th_year",        Rarity.UNCOMMON, "uncommon"),
        new CapeDef("mojang_office",        Rarity.RARE,     "rare"),
        new CapeDef("home",                 Rarity.UNCOMMON, "uncommon"),
        new CapeDef("menace",               Rarity.UNCOMMON, "uncommon"),
        new CapeDef("yearn",                Rarity.UNCOMMON, "uncommon"),
        new CapeDef("copper",               Rarity.UNCOMMON, "uncommon"),
        new CapeDef("zombie_horse",         Rarity.UNCOMMON, "uncommon"),
        new CapeDef("common",               Rarity.UNCOMMON, "uncommon"),
        new CapeDef("minecraft_experience", Rarity.RARE,     "rare"),
        new CapeDef("moonlight_trail",      Rarity.RARE,     "rare"),
        new CapeDef("crafter",              Rarity.RARE,     "rare"),
        new CapeDef("builder",              Rarity.RARE,     "rare"),
        new CapeDef("founders",             Rarity.UNCOMMON, "uncommon"),
        new CapeDef("progress_pride",       Rarity.UNCOMMON, "uncommon"),
        new CapeDef("minecon_2011",         Rarity.RARE,     "rare"),
        new CapeDef("minecon_2012",         Rarity.RARE,     "rare"),
        new CapeDef("minecon_2013",         Rarity.RARE,     "rare"),
        new CapeDef("minecon_2015",         Rarity.RARE,     "rare"),
        new CapeDef("minecon_2016",         Rarity.RARE,     "rare"),
        new CapeDef("minecon_2019",         Rarity.RARE,     "rare"),
        new CapeDef("mojang",               Rarity.EPIC,     "legendary"),
        new CapeDef("mojang_classic",       Rarity.EPIC,     "legendary"),
        new CapeDef("mojang_studios",       Rarity.EPIC,     "legendary"),
        new CapeDef("translator",           Rarity.EPIC,     "epic"),
        new CapeDef("chinese_translator",   Rarity.EPIC,     "epic"),
        new CapeDef("mojira_moderator",     Rarity.EPIC,     "epic"),
        new CapeDef("realms_mapmaker",      Rarity.EPIC,     "epic"),
        new CapeDef("scrolls_champion",     Rarity.EPIC,     "epic"),
        new CapeDef("cobalt",               Rarity.EPIC,     "epic"),
        new CapeDef("christmas_2010",       Rarity.RARE,     "rare"),
        new CapeDef("new_years_2011",       Rarity.RARE,     "rare"),
        new CapeDef("bacon",                Rarity.EPIC,     "epic"),
        new CapeDef("millionth_customer",   Rarity.EPIC,     "epic"),
        new CapeDef("db",                   Rarity.EPIC,     "epic"),
        new CapeDef("snowman",              Rarity.EPIC,     "epic"),
        new CapeDef("cheapsh0t",            Rarity.EPIC,     "epic"),
        new CapeDef("spade",                Rarity.EPIC,     "epic"),
        new CapeDef("prismarine",           Rarity.EPIC,     "epic"),
        new CapeDef("turtle",               Rarity.EPIC,     "epic"),
        new CapeDef("birthday",             Rarity.EPIC,     "epic"),
        new CapeDef("valentine",            Rarity.EPIC,     "epic"),
        new CapeDef("oxeye",                Rarity.EPIC,     "epic"),
        new CapeDef("blueprint",            Rarity.EPIC,     "epic"),
        new CapeDef("unused_1",             Rarity.COMMON,   "common"),
        new CapeDef("unused_2",             Rarity.COMMON,   "common"),
        new CapeDef("unused_3",             Rarity.COMMON,   "common"),
    };

    /**
     * The class only holds static data, so it has no instances.
     */
    private CapeList() {}
}
