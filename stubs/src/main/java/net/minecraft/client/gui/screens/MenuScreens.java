// Stand-in for Minecraft's MenuScreens, not the real one.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();


	public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(
			MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		// A second registration replaces the first here; Minecraft throws instead.
		SCREENS.put(type, factory);
	}

	/**
	 * (host) What the client does when the server opens a menu: makes its copy of the menu and the screen
	 * registered for the menu's type; null when none is.
	 */
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(MenuType<M> type, int containerId,
			Inventory inventory, Component title) {
		ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(type);
		return factory == null ? null : factory.create(type.create(containerId, inventory), inventory, title);
	}

	@FunctionalInterface
	public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> {
		U create(M menu, Inventory inventory, Component title);
	}
}
