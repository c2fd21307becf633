// Stand-in for Minecraft's Container, not the real one.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	default int getMaxStackSize() {
		return 99;
	}

	default int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}

	void setChanged();

	boolean stillValid(Player player);

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}

	void clearContent();

	/** Valid while the block entity is still in its level; the stand-in's players have no position to check. */
	static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
		Level level = blockEntity.getLevel();
		return level != null && level.getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
	}
}
