// Stand-in for Minecraft's TransmuteRecipe, not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** (host) constructor: turns an item of the input ingredient, with the material, into the result. */
public record TransmuteRecipe(Ingredient input, Ingredient material, ItemStack result) implements Recipe<CraftingInput> {
	@Override
	public PlacementInfo placementInfo() {
		return new PlacementInfo(List.of(input, material));
	}

	/** The result when the grid holds an item of the input ingredient, else nothing. */
	@Override
	public ItemStack assemble(CraftingInput grid) {
		// Keeps no input components, unlike Minecraft.
		return grid.items().stream().anyMatch(input) ? result.copy() : ItemStack.EMPTY;
	}
}
