// Stand-in for Minecraft's RecipeInput, not the real one.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
