// Stand-in for Minecraft's Level, not the real one: blocks and block entities by position, and drops.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<ItemStack> drops = new ArrayList<>();

	/** (host) */
	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public BlockState getBlockState(BlockPos pos) {
		// Unset positions give null here; Minecraft gives an air state.
		return blocks.get(pos);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** (host) Places a block; an EntityBlock gets its block entity. */
	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			blockEntity.setLevel(this);
			blockEntities.put(pos, blockEntity);
		}
	}

	/** (host) Breaks a block; its block entity's side effects run first. */
	public void removeBlock(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null) {
			blockEntity.preRemoveSideEffects(pos, blocks.get(pos));
		}
		blocks.remove(pos);
		blockEntities.remove(pos);
	}

	/** (host) The item stacks dropped into the world, in order. */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
