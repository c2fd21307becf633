// Stand-in for Minecraft's MinecraftServer, not the real one: it only holds the recipes.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
	private final RecipeManager recipeManager;

	/** (host) */
	public MinecraftServer(RecipeManager recipeManager) {
		this.recipeManager = recipeManager;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}
}
