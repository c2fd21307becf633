// Stand-in for Minecraft's SmithingTransformRecipe, not the real one.
package net.minecraft.world.item.crafting;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

/** (host) constructor. */
public record SmithingTransformRecipe(Optional<Ingredient> templateIngredient, Ingredient baseIngredient,
		Optional<Ingredient> additionIngredient, ItemStack result) implements Recipe<SmithingRecipeInput> {
	@Override
	public PlacementInfo placementInfo() {
		return new PlacementInfo(Stream.of(templateIngredient, Optional.of(baseIngredient), additionIngredient)
			.flatMap(Optional::stream).toList());
	}

	@Override
	public ItemStack assemble(SmithingRecipeInput input) {
		// Ignores the input; Minecraft's carries the base item's components over.
		return result.copy();
	}
}
