/*
 * Plain item for crafting components, styled by the given rarity. Only the id "emblem_legendary"
 * gives a gold bold name and a true result from m_5812_, and every instance adds one grey lore
 * line.
 */
package com.gartevia.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Minimal item for craftable wardrobe components; gives them an item identity
 * and rarity colour.
 */
public class ComponentItem extends Item {

    private final boolean legendary;

    public ComponentItem(String id, Rarity rarity) {
        super(new Properties().m_41487_(16).m_41497_(rarity));
        // The id is used only for this check and is not kept; any other id, including null, gives
        // false.
        this.legendary = "emblem_legendary".equals(id);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        if (legendary) {
            return Component.m_237115_(m_5671_(stack))
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
        }
        return super.m_7626_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return legendary || super.m_5812_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Looks up the description id plus ".desc".
        tooltip.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }
}
