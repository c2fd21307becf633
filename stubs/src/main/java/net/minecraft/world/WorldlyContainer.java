// Stand-in for Minecraft's WorldlyContainer, not the real one.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
	int[] getSlotsForFace(Direction face);

	boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction face);

	boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction face);
}
