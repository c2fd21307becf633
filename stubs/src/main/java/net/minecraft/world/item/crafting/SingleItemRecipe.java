// Stand-in for Minecraft's SingleItemRecipe, not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class SingleItemRecipe implements Recipe<SingleRecipeInput> {
	private final Ingredient input;
	private final ItemStack result;

	/** (host) */
	protected SingleItemRecipe(Ingredient input, ItemStack result) {
		this.input = input;
		this.result = result;
	}

	@Override
	public PlacementInfo placementInfo() {
		return new PlacementInfo(List.of(input));
	}

	@Override
	public ItemStack assemble(SingleRecipeInput single) {
		return result.copy();
	}
}
