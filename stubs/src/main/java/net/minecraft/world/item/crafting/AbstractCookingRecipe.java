// Stand-in for Minecraft's AbstractCookingRecipe, not the real one.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe extends SingleItemRecipe {
	protected AbstractCookingRecipe(Ingredient input, ItemStack result) {
		super(input, result);
	}
}
