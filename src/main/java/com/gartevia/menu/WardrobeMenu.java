/*
 * Builds a wardrobe container whose slot 0 is backed by the cape owner's holder and accepts only
 * CapeItem stacks. It is followed by 27 inventory slots at menu indices 1 to 27 and 9 hotbar slots
 * at 28 to 36. The one-argument constructor passes inv.f_35978_ as the cape owner. Shift-moving
 * slot 0 sends the cape into the player slots, shift-moving a cape from a player slot sends it to
 * slot 0, and any other item stays where it is.
 */
package com.gartevia.menu;

import com.gartevia.ModMenus;
import com.gartevia.cap.CapeHolder;
import com.gartevia.cap.ModCapabilities;
import com.gartevia.item.CapeItem;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Equip-cape menu: a single cape slot bound to the player's CapeHolder capability,
 * plus the standard player inventory + hotbar.
 */
public class WardrobeMenu extends AbstractContainerMenu {

    public WardrobeMenu(int containerId, Inventory inv) {
        this(containerId, inv, inv.f_35978_);
    }

    public WardrobeMenu(int containerId, Inventory playerInv, Player capeOwner) {
        super(ModMenus.WARDROBE.get(), containerId);

        // Cape slot bound to the player's CapeHolder capability.
        IItemHandler capeHandler = capeOwner.getCapability(ModCapabilities.CAPE)
                .orElseGet(() -> new CapeHolder(capeOwner));
        // Only CapeItem stacks pass m_5857_, and m_6641_ returns 1.
        this.m_38897_(new SlotItemHandler(capeHandler, 0, 80, 22) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof CapeItem;
            }
            @Override
            public int m_6641_() { return 1; }
        });

        // Player inventory (3 rows).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The inventory index skips the 9 hotbar indices: for row 1 and column 2 it is 2 +
                // 9 + 9 = 20, placed at x 44 and y 102.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar.
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit in one row at y 142.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // The copy keeps the stack as it was before the move, because the move changes the slot's
        // own stack.
        ItemStack copy = stack.m_41777_();

        // Slot 0 is the cape slot; slots 1-36 are the player's own inventory.
        if (index == 0) {
            // The end 37 is exclusive, so slots 1 to 36 are tried, with the last flag set to true.
            if (!this.m_38903_(stack, 1, 37, true)) return ItemStack.f_41583_;
        } else {
            if (stack.m_41720_() instanceof CapeItem) {
                // A cape from the player slots can go only into slot 0; any other item gives an
                // empty result and nothing moves.
                if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
            } else {
                return ItemStack.f_41583_;
            }
        }

        // After the move, the source slot is either cleared or marked changed.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return copy;
    }
}
