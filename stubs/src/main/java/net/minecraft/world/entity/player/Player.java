// Stand-in for Minecraft's Player, not the real one: a server player without a body.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
	private final Inventory inventory = new Inventory();
	public AbstractContainerMenu containerMenu;
	private Component menuTitle;
	private int containerCounter;

	public Inventory getInventory() {
		return inventory;
	}

	public OptionalInt openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		// A null menu is kept here, where Minecraft returns empty and opens nothing.
		containerMenu = provider.createMenu(containerCounter, inventory, this);
		menuTitle = provider.getDisplayName();
		return OptionalInt.of(containerCounter);
	}

	/** (host) The title the server sends the client with the open menu. */
	public Component getMenuTitle() {
		return menuTitle;
	}
}
