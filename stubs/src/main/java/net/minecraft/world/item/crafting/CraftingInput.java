// Stand-in for Minecraft's CraftingInput, not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CraftingInput implements RecipeInput {
	public static final CraftingInput EMPTY = new CraftingInput(List.of());

	private final List<ItemStack> items;

	private CraftingInput(List<ItemStack> items) {
		this.items = items;
	}

	/**
	 * Drops the width and height that Minecraft's CraftingInput keeps.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) {
		return new CraftingInput(List.copyOf(items.subList(0, width * height)));
	}

	public List<ItemStack> items() {
		return items;
	}
}
