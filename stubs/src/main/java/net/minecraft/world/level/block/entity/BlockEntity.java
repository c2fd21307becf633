// Stand-in for Minecraft's BlockEntity, not the real one.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
	private final BlockPos worldPosition;
	protected Level level;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		// Type and state are dropped here; Minecraft stores both.
		this.worldPosition = pos;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	/** Marks the chunk for saving; the stand-in saves only when asked. */
	public void setChanged() {
	}

	protected void loadAdditional(ValueInput input) {
	}

	protected void saveAdditional(ValueOutput output) {
	}

	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
	}

	/** (host) Saving a chunk. */
	public final void saveWithoutMetadata(ValueOutput output) {
		saveAdditional(output);
	}

	/** (host) Loading a chunk. */
	public final void loadWithComponents(ValueInput input) {
		loadAdditional(input);
	}
}
