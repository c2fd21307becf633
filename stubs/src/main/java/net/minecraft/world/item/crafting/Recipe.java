// Stand-in for Minecraft's Recipe, not the real one.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface Recipe<I extends RecipeInput> {
	PlacementInfo placementInfo();

	ItemStack assemble(I input);
}
