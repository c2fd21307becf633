// Stand-in for Minecraft's ShapedRecipe, not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class ShapedRecipe implements Recipe<CraftingInput> {
	private final int width;
	private final int height;
	private final List<Optional<Ingredient>> ingredients;
	private final ItemStack result;

	/** (host) The ingredients row by row at the recipe's width; an empty Optional is an empty cell. */
	public ShapedRecipe(int width, int height, List<Optional<Ingredient>> ingredients, ItemStack result) {
		this.width = width;
		this.height = height;
		this.ingredients = List.copyOf(ingredients);
		this.result = result;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public List<Optional<Ingredient>> getIngredients() {
		return ingredients;
	}

	@Override
	public PlacementInfo placementInfo() {
		return new PlacementInfo(ingredients.stream().flatMap(Optional::stream).toList());
	}

	@Override
	public ItemStack assemble(CraftingInput input) {
		return result.copy();
	}
}
