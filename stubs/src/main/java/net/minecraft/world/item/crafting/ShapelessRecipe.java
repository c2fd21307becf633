// Stand-in for Minecraft's ShapelessRecipe, not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** (host) constructor. */
public record ShapelessRecipe(List<Ingredient> ingredients, ItemStack result) implements Recipe<CraftingInput> {
	@Override
	public PlacementInfo placementInfo() {
		return new PlacementInfo(ingredients);
	}

	@Override
	public ItemStack assemble(CraftingInput input) {
		return result.copy();
	}
}
