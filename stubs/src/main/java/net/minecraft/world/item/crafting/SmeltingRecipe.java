// Stand-in for Minecraft's SmeltingRecipe, not the real one.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
	/** (host) */
	public SmeltingRecipe(Ingredient input, ItemStack result) {
		super(input, result);
	}
}
