/*
 * Client-side screen for the salvage table's menu; it adds one background texture draw to what the
 * base screen class already draws.
 */
package com.fentatec.table.client;

import com.fentatec.table.menu.SalvageTableMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the vanilla crafting table's GUI: the menu puts its slots where that texture has them.
 */
public class SalvageTableScreen extends AbstractContainerScreen<SalvageTableMenu> {
	/**
	 * The default namespace is minecraft, so the texture comes from the game's own assets rather
	 * than the mod's.
	 */
	private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/crafting_table.png");

	public SalvageTableScreen(SalvageTableMenu menu, Inventory playerInventory, Component title) {
		super(menu, playerInventory, title);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		super.extractBackground(graphics, mouseX, mouseY, a);
		// Copies the imageWidth by imageHeight region from the top-left corner of a 256 by 256
		// sheet. With the default 176 by 166 image, that region lands at leftPos, topPos.
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.leftPos, this.topPos, 0, 0,
			this.imageWidth, this.imageHeight, 256, 256);
	}
}
