/*
 * Defines cape items that carry an id, which picks the texture path, and a tier string, where only
 * "legendary" adds a gold bold name, an extra tooltip line and a true result from m_5812_. Using
 * the item with f_46443_ false moves one item from the held stack into slot 0 of the player's cape
 * holder. Any cape already in that slot goes back into the hand if the hand is now empty,
 * otherwise into the inventory, otherwise through m_36176_.
 */
package com.gartevia.item;

import com.gartevia.cap.ModCapabilities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A wearable cape item.
 *
 * Right-clicking equips it into the CapeHolder's single slot, swapping out any
 * cape already worn (which is returned to the player).
 */
public class CapeItem extends Item {

    private final String capeId;
    private final String tier;
    private final ResourceLocation capeTexture;

    public CapeItem(String capeId, Rarity rarity, String tier) {
        super(new Properties().m_41487_(1).m_41497_(rarity));
        this.capeId = capeId;
        this.tier = tier;
        // For capeId "red" this gives gartevia:textures/cape/red.png.
        this.capeTexture = new ResourceLocation("gartevia", "textures/cape/" + capeId + ".png");
    }

    public boolean isLegendary() {
        // The constant is on the left, so a null tier gives false instead of throwing.
        return "legendary".equals(tier);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        if (isLegendary()) {
            // Legendary capes keep the key from m_5671_ but are styled gold and bold; all other
            // tiers use the superclass result.
            return Component.m_237115_(m_5671_(stack))
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
        }
        return super.m_7626_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // True for every legendary stack, whatever the stack holds; other tiers defer to the
        // superclass.
        return isLegendary() || super.m_5812_(stack);
    }

    public String getCapeId() { return capeId; }

    public ResourceLocation getCapeTexture() { return capeTexture; }

    // Equip on right-click: item goes in the slot, the currently-worn cape comes back.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (!level.f_46443_) {
            player.getCapability(ModCapabilities.CAPE).ifPresent(holder -> {
                // Read before the slot is overwritten so the worn cape can be handed back.
                ItemStack previous = holder.getStackInSlot(0);
                holder.setStackInSlot(0, held.m_41620_(1));
                // An empty slot means there was nothing worn, so nothing is returned.
                if (!previous.m_41619_()) {
                    if (held.m_41619_()) {
                        // Held slot now empty — put the old cape back into it.
                        player.m_21008_(hand, previous);
                    } else if (!player.m_150109_().m_36054_(previous)) {
                        // Reached only when m_36054_ returns false for the old cape.
                        player.m_36176_(previous, false);
                    }
                }
            });
            // The null first argument is passed together with the player's x, y and z coordinates.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11674_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // The hand is read again because the lambda may have put the old cape into it.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    // Tooltip: legendary label + lore + equip hint.
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        if (isLegendary()) {
            // The legendary label is added first, so it sits above the lore line.
            tooltip.add(Component.m_237115_("tooltip.gartevia.tier.legendary")
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        }
        // The key is the description id plus ".desc", so each cape needs a translation under that
        // key.
        tooltip.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.gartevia.equip")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
