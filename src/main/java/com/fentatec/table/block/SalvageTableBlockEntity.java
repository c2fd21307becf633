package com.fentatec.table.block;

import com.fentatec.table.recipe.SalvageRecipeIndex;
import com.fentatec.table.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class SalvageTableBlockEntity extends BlockEntity implements WorldlyContainer {
	public static final int INPUT_SLOT = 0;
	public static final int OUTPUT_SLOT_START = 1;
	public static final int CONTAINER_SIZE = 10; // 1 input + 9 output grid

	private static final int[] INPUT_SLOTS = {INPUT_SLOT};
	private static final int[] OUTPUT_SLOTS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

	private static final String TAG_PREVIEWING = "previewing";
	private static final String TAG_PREVIEW_CONSUME = "preview_consume";

	private final NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);

	// true while the output slots (1..9) hold a preview of the salvage result
	// whose input has not been consumed yet
	private boolean previewing;
	private List<ItemStack> preview = List.of();
	private int previewConsume;

	public SalvageTableBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.SALVAGE_TABLE, pos, state);
	}

	private static boolean isOutputSlot(int slot) {
		return slot >= OUTPUT_SLOT_START && slot < CONTAINER_SIZE;
	}

	// If the output grid no longer matches the displayed preview, the player has
	// taken (or moved) output — commit by consuming the previewed input amount.
	private void commitIfPreviewTaken() {
		if (!previewing) {
			return;
		}
		// Any mismatch in the nine output slots counts as taking the preview, and the previewed
		// input amount is consumed once.
		for (int i = 0; i < SalvageRecipeIndex.GRID_SIZE; i++) {
			if (!ItemStack.matches(this.items.get(OUTPUT_SLOT_START + i), this.preview.get(i))) {
				this.previewing = false;
				this.preview = List.of();
				this.items.get(INPUT_SLOT).shrink(this.previewConsume);
				this.previewConsume = 0;
				return;
			}
		}
	}

	private boolean isOutputEmpty() {
		for (int i = OUTPUT_SLOT_START; i < CONTAINER_SIZE; i++) {
			if (!this.items.get(i).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	// Fills the output grid with the salvage result for the current input, scaled by
	// how many recipe outputs the input stack holds.
	// No valid input => no preview.
	private void refreshPreview(ServerLevel level) {
		// When previewing is false but output is non-empty, the grid holds committed items, so the
		// preview must not overwrite them.
		if (!this.previewing && !isOutputEmpty()) {
			return; // a real salvage result is in the output; nothing to preview
		}

		List<ItemStack> gridItems = null;
		int consume = 0;
		ItemStack input = this.items.get(INPUT_SLOT);
		if (!input.isEmpty()) {
			SalvageRecipeIndex.SalvageEntry entry =
				SalvageRecipeIndex.get(level.getServer().getRecipeManager()).get(input.getItem());
			if (entry != null && entry.outputCount() > 0) {
				// Integer division: 7 sticks of a recipe yielding 2 gives mult 3, consuming 6 and
				// leaving 1 in the input.
				int mult = input.getCount() / entry.outputCount();
				// Each grid stack holds mult items, so mult is capped by the smallest max stack
				// size among the ingredients.
				mult = Math.min(mult, maxSafeMultiplier(entry.gridItems()));
				if (mult > 0) {
					gridItems = scaleGrid(entry.gridItems(), mult);
					consume = mult * entry.outputCount();
				}
			}
		}

		// Without a usable entry or with mult 0, the grid is cleared and previewing switches off.
		this.previewing = gridItems != null;
		this.previewConsume = consume;
		this.preview = gridItems != null ? gridItems : List.of();
		for (int i = 0; i < SalvageRecipeIndex.GRID_SIZE; i++) {
			// Copies go into the slots so edits to slot stacks never alter the preview snapshot
			// used for comparison.
			this.items.set(OUTPUT_SLOT_START + i, gridItems != null ? gridItems.get(i).copy() : ItemStack.EMPTY);
		}
	}

	// Caps the scale so no ingredient stack exceeds its max stack size.
	private static int maxSafeMultiplier(List<ItemStack> gridItems) {
		// Returns Integer.MAX_VALUE for an all-empty grid, leaving the cap to the input-count
		// division.
		int mult = Integer.MAX_VALUE;
		for (ItemStack ingredient : gridItems) {
			if (!ingredient.isEmpty()) {
				mult = Math.min(mult, ingredient.getMaxStackSize());
			}
		}
		return mult;
	}

	private static List<ItemStack> scaleGrid(List<ItemStack> gridItems, int multiplier) {
		List<ItemStack> scaled = new ArrayList<>(gridItems.size());
		for (ItemStack ingredient : gridItems) {
			if (ingredient.isEmpty()) {
				scaled.add(ItemStack.EMPTY);
				continue;
			}
			ItemStack copy = ingredient.copy();
			// Every non-empty ingredient gets the same count, the multiplier, clamped again to its
			// own max stack size.
			copy.setCount(Math.min(multiplier, copy.getMaxStackSize()));
			scaled.add(copy);
		}
		return scaled;
	}

	@Override
	public void setChanged() {
		// Commit must run before refresh, so taken output is paid for before the grid is
		// recalculated from the remaining input.
		if (this.level instanceof ServerLevel server) {
			commitIfPreviewTaken();
			refreshPreview(server);
		}
		super.setChanged();
	}

	// Marks the entity dirty without committing or refreshing the preview.
	private void markDirty() {
		// Used after removals so the grid is not refilled in the middle of a take; the next
		// setChanged() refreshes it.
		super.setChanged();
	}

	@Override
	public int getContainerSize() {
		return CONTAINER_SIZE;
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack stack : this.items) {
			if (!stack.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack result = ContainerHelper.removeItem(this.items, slot, amount);
		if (!result.isEmpty()) {
			// Only taking from output can commit; taking from the input leaves the preview, which
			// the next setChanged() recomputes.
			if (isOutputSlot(slot)) {
				commitIfPreviewTaken();
			}
			markDirty(); // not setChanged(): see markDirty()
		}
		return result;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack result = ContainerHelper.takeItem(this.items, slot);
		// This path neither marks the entity dirty nor refreshes the preview.
		if (isOutputSlot(slot)) {
			commitIfPreviewTaken();
		}
		return result;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items.set(slot, stack);
		// The stack is clamped after storing, so the slot holds the same, already limited,
		// instance.
		stack.limitSize(getMaxStackSize(stack));
		setChanged();
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		// Output slots reject placement, which keeps the grid under the table's control.
		return slot == INPUT_SLOT;
	}

	@Override
	public boolean stillValid(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public void clearContent() {
		this.items.clear();
		this.previewing = false;
		this.preview = List.of();
		this.previewConsume = 0;
	}

	@Override
	public int[] getSlotsForFace(Direction face) {
		// The bottom face exposes only the output grid; every other face exposes only the input.
		return face == Direction.DOWN ? OUTPUT_SLOTS : INPUT_SLOTS;
	}

	@Override
	public boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction face) {
		// Automation may only insert salvageable items, and only into the input slot.
		return slot == INPUT_SLOT
			&& this.level instanceof ServerLevel server
			&& SalvageRecipeIndex.get(server.getServer().getRecipeManager()).containsKey(stack.getItem());
	}

	@Override
	public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction face) {
		return face == Direction.DOWN && isOutputSlot(slot);
	}

	// Drops the input, and the output grid unless it only holds the uncommitted preview.
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		// Output is dropped only after commit, so a pending preview is never dropped as free
		// items.
		if (this.level == null) {
			return;
		}
		Containers.dropItemStack(this.level, pos.getX(), pos.getY(), pos.getZ(), this.items.get(INPUT_SLOT));
		if (!this.previewing) {
			for (int slot = OUTPUT_SLOT_START; slot < CONTAINER_SIZE; slot++) {
				Containers.dropItemStack(this.level, pos.getX(), pos.getY(), pos.getZ(), this.items.get(slot));
			}
		}
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		this.items.clear();
		ContainerHelper.loadAllItems(input, this.items);
		this.previewing = input.getBooleanOr(TAG_PREVIEWING, false);
		this.previewConsume = input.getIntOr(TAG_PREVIEW_CONSUME, 0);
		// The snapshot is rebuilt from the saved output grid; this depends on previewing being
		// saved with the slots.
		if (this.previewing) {
			List<ItemStack> snapshot = new ArrayList<>(SalvageRecipeIndex.GRID_SIZE);
			for (int i = 0; i < SalvageRecipeIndex.GRID_SIZE; i++) {
				snapshot.add(this.items.get(OUTPUT_SLOT_START + i).copy());
			}
			this.preview = snapshot;
		} else {
			this.preview = List.of();
		}
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		// The preview is saved with the items; loading rebuilds the preview snapshot
		// from the output grid.
		ContainerHelper.saveAllItems(output, this.items);
		output.putBoolean(TAG_PREVIEWING, this.previewing);
		output.putInt(TAG_PREVIEW_CONSUME, this.previewConsume);
	}
}
