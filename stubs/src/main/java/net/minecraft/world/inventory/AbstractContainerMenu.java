// Stand-in for Minecraft's AbstractContainerMenu, not the real one: slots, and no syncing.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Has no click handling, carried stack, data slots or client syncing, all of which Minecraft's
 * menu provides.
 */
public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	/**
	 * A null type is returned as is, whereas Minecraft's menu throws
	 * UnsupportedOperationException.
	 */
	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected int addStandardInventorySlots(Container container, int left, int top) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot(container, 9 + col + row * 9, left + col * 18, top + row * 18));
			}
		}
		int hotbarTop = top + 58;
		for (int col = 0; col < 9; col++) {
			addSlot(new Slot(container, col, left + col * 18, hotbarTop));
		}
		return hotbarTop;
	}

	protected static void checkContainerSize(Container container, int size) {
		if (container.getContainerSize() < size) {
			throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
		}
	}

	/**
	 * Moves the stack into the menu slots [start, end): first onto stacks of the same item, then into the
	 * first empty slot that takes it. True when any of it moved.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
		boolean moved = false;
		for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
			Slot slot = slots.get(backwards ? end - 1 - i : start + i);
			ItemStack target = slot.getItem();
			int room = slot.getMaxStackSize(target) - target.getCount();
			if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target) && room > 0) {
				int count = Math.min(room, stack.getCount());
				target.grow(count);
				stack.shrink(count);
				slot.setChanged();
				moved = true;
			}
		}
		for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
			Slot slot = slots.get(backwards ? end - 1 - i : start + i);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
				return true;
			}
		}
		return moved;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);
}
