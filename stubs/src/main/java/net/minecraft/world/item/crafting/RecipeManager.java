// Stand-in for Minecraft's RecipeManager, not the real one: it holds the recipes it is given.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes;

	/** (host) */
	public RecipeManager(Collection<RecipeHolder<?>> recipes) {
		this.recipes = List.copyOf(recipes);
	}

	public Collection<RecipeHolder<?>> getRecipes() {
		return recipes;
	}
}
