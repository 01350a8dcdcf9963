/*
 * Container screen for WardrobeMenu that draws one fixed-size background texture and leaves slots
 * and labels to the superclass.
 */
package com.gartevia.client;

import com.gartevia.menu.WardrobeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WardrobeScreen extends AbstractContainerScreen<WardrobeMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("gartevia", "textures/gui/wardrobe.png");

    public WardrobeScreen(WardrobeMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        // This field is set relative to f_97727_: 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Copies the 176x166 region from texture origin (0,0) to the offsets f_97735_ and
        // f_97736_.
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: m_280273_ first, then the superclass, then m_280072_ last so its
        // output lies on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
