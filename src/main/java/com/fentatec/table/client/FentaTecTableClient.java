/*
 * Client-only entry point that binds the salvage table menu type to SalvageTableScreen, so opening
 * that menu on the client shows that screen.
 */
package com.fentatec.table.client;

import com.fentatec.table.registry.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

public class FentaTecTableClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		MenuScreens.register(ModMenus.SALVAGE_TABLE, SalvageTableScreen::new);
	}
}
