package com.fentatec.table.menu;

import com.fentatec.table.block.SalvageTableBlockEntity;
import com.fentatec.table.registry.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The table's slots first (input, then the 3x3 output grid row by row), then the player's inventory,
 * laid out on the crafting table's GUI with the input where its result slot is.
 */
public class SalvageTableMenu extends AbstractContainerMenu {
	public static final int INPUT_SLOT = SalvageTableBlockEntity.INPUT_SLOT;
	/**
	 * The table's slots are menu indices 0 to CONTAINER_SIZE - 1 in container order, and the
	 * player's slots follow them.
	 */
	private static final int INVENTORY_START = SalvageTableBlockEntity.CONTAINER_SIZE;

	private final Container container;

	// The client's copy; the server fills its slots.
	public SalvageTableMenu(int containerId, Inventory playerInventory) {
		this(containerId, playerInventory, new SimpleContainer(SalvageTableBlockEntity.CONTAINER_SIZE));
	}

	public SalvageTableMenu(int containerId, Inventory playerInventory, Container container) {
		super(ModMenus.SALVAGE_TABLE, containerId);
		// Rejects a container smaller than the table's before any slot can point past its end.
		checkContainerSize(container, SalvageTableBlockEntity.CONTAINER_SIZE);
		this.container = container;
		addSlot(new Slot(container, SalvageTableBlockEntity.INPUT_SLOT, 124, 35));
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				// Container index OUTPUT_SLOT_START + col + row * 3 sits in 18-pixel steps from
				// (30, 17). For example, row 1, col 1 is at (48, 35).
				addSlot(new Slot(container, SalvageTableBlockEntity.OUTPUT_SLOT_START + col + row * 3, 30 + col * 18, 17 + row * 18) {
					// The grid only gives; the table fills it.
					@Override
					public boolean mayPlace(ItemStack stack) {
						return false;
					}
				});
			}
		}
		// Inventory rows start at (8, 84) and the hotbar sits below at y 142, as on the crafting
		// table's texture.
		addStandardInventorySlots(playerInventory, 8, 84);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = slot.getItem();
		// Returns the stack as it was before the move. EMPTY tells the caller that nothing moved.
		ItemStack moved = stack.copy();
		// Table slots go to the inventory, hotbar first as the crafting table does; inventory stacks go to the input.
		boolean fromTable = index < INVENTORY_START;
		if (!moveItemStackTo(stack, fromTable ? INVENTORY_START : INPUT_SLOT,
			fromTable ? this.slots.size() : INPUT_SLOT + 1, fromTable)) {
			return ItemStack.EMPTY;
		}
		// Telling the table that its slot changed is what pays for taken output.
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		slot.onTake(player, stack);
		return moved;
	}

	@Override
	public boolean stillValid(Player player) {
		// Asks the table, so the menu turns invalid once the block is removed.
		return this.container.stillValid(player);
	}
}
