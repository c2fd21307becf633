// Stand-in for Minecraft's Inventory, not the real one: the 36 main slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public Inventory() {
		super(36);
	}

	/** (host) Tops up stacks of the same item, then fills empty slots; true when all of the stack went in. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
			ItemStack held = getItem(slot);
			if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
				int moved = Math.max(0, Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount()));
				held.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
			if (getItem(slot).isEmpty()) {
				setItem(slot, stack.split(getMaxStackSize(stack)));
			}
		}
		return stack.isEmpty();
	}
}
