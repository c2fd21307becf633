// Stand-in for Minecraft's Containers, not the real one: the level keeps the dropped stack.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {

	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		if (!stack.isEmpty()) {
			level.getDrops().add(stack.split(stack.getCount()));
		}
	}
}
