// Stand-in for Minecraft's StonecutterRecipe, not the real one.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class StonecutterRecipe extends SingleItemRecipe {
	/** (host) */
	public StonecutterRecipe(Ingredient input, ItemStack result) {
		super(input, result);
	}
}
