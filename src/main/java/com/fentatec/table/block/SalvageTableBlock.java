/*
 * Places a salvage table that owns a SalvageTableBlockEntity. On an empty-handed use, the server
 * opens a SalvageTableMenu whose slots read and write that block entity directly, so the menu and
 * anything else using the container see the same items.
 */
package com.fentatec.table.block;

import com.fentatec.table.menu.SalvageTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SalvageTableBlock extends Block implements EntityBlock {
	/**
	 * Only the key is stored; each client turns it into text, so the menu title follows the
	 * player's language.
	 */
	private static final Component TITLE = Component.translatable("container.fentatec-table.salvage_table");

	public SalvageTableBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SalvageTableBlockEntity(pos, state);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		// The server opens the menu on the table's own container; the client only answers the click.
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof SalvageTableBlockEntity table) {
			// openMenu calls this factory with a fresh container id. The block entity itself is
			// passed as the container, which keeps the menu's slots bound to the placed table.
			player.openMenu(new SimpleMenuProvider(
				(containerId, inventory, owner) -> new SalvageTableMenu(containerId, inventory, table), TITLE));
		}
		// This returns SUCCESS on both sides, even when no table entity is found at pos.
		return InteractionResult.SUCCESS;
	}
}
