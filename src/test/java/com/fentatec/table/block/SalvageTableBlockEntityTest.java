/*
 * Checks the table block entity on a level that holds two recipes. An output item in slot 0
 * previews its ingredients in grid slots 1 to 9, and the first item taken from that preview
 * consumes the input it stands for. Until then the preview follows the input; after it, the grid
 * holds real items that a new input cannot overwrite. The tests also cover hopper faces, saving
 * and loading, and what breaking the block drops.
 */
package com.fentatec.table.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentatec.table.TestGame;
import com.fentatec.table.menu.SalvageTableMenu;
import com.fentatec.table.registry.ModBlocks;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class SalvageTableBlockEntityTest {
	// Three planks make six slabs; four snowballs, which stack to 16, make a snow block.
	private final ServerLevel level = TestGame.levelWithTable(TestGame.shaped(3, 1, Items.OAK_PLANKS, Items.OAK_SLAB, 6),
		TestGame.shaped(2, 2, Items.SNOWBALL, Items.SNOW_BLOCK, 1));
	/**
	 * Not final: tests that replace the block store the new block entity here.
	 */
	private SalvageTableBlockEntity table = TestGame.table(level);
	private final Player player = new Player();

	/** The input, then the filled grid slots. */
	private String contents() {
		// Produces, for example, "7 oak_slab | [3 oak_planks]": the input, then only the non-empty
		// grid cells, with the minecraft namespace stripped.
		return (table.getItem(0) + " | " + IntStream.range(1, 10).mapToObj(table::getItem).filter(stack -> !stack.isEmpty()).toList())
			.replace("minecraft:", "");
	}

	@Test
	void theMenuPreviewsByTheInputAndShiftClickingTheGridPaysForIt() {
		level.getBlockState(TestGame.POS).useWithoutItem(level, player, new BlockHitResult(TestGame.POS));
		AbstractContainerMenu menu = player.containerMenu;
		// Inventory.add fills the first free slot, hotbar slot 0, which menu slot 37 shows.
		player.getInventory().add(new ItemStack(Items.OAK_SLAB, 7));
		menu.quickMoveStack(player, 37);
		// The index gives one plank per two slabs, so 7 slabs preview 7 / 2 = 3 planks and 1 slab
		// stays unused.
		assertEquals("7 oak_slab | [3 oak_planks]", contents());
		menu.quickMoveStack(player, 1);
		// Taking all three planks costs 3 × 2 = 6 slabs.
		assertEquals("1 oak_slab | []", contents());
		// Output from the table fills the inventory from the end, so it lands in hotbar slot 8.
		assertEquals("3 minecraft:oak_planks", player.getInventory().getItem(8).toString());
	}

	@Test
	void thePreviewIsCappedByTheIngredientsMaxStackSize() {
		table.setItem(0, new ItemStack(Items.SNOW_BLOCK, 64));
		// 64 blocks would need 256 snowballs, but each of the four cells is held to 16, so only 16
		// blocks are previewed.
		assertEquals("64 snow_block | [16 snowball, 16 snowball, 16 snowball, 16 snowball]", contents());
	}

	@Test
	void aPartialTakePaysOnceAndTakenOutputIsNeverOverwrittenByAPreview() {
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		Slot grid = new SalvageTableMenu(1, player.getInventory(), table).slots.get(1);
		// The first take pays 6 slabs for the whole preview, leaving 1 slab and 2 planks. The
		// second take is already paid for and leaves 1 plank.
		grid.onTake(player, grid.remove(1));
		grid.onTake(player, grid.remove(1));
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 8));
		// 8 slabs alone would preview 4 planks, but the grid still holds the paid plank, so it
		// stays unchanged.
		assertEquals("8 oak_slab | [1 oak_planks]", contents());
	}

	@Test
	void takingTheInputAwayWhilePreviewingPreviewsWhatIsLeft() {
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		Slot input = new SalvageTableMenu(1, player.getInventory(), table).slots.get(0);
		input.onTake(player, input.remove(4));
		// 3 slabs preview 3 / 2 = 1 plank, because an unpaid preview follows the input.
		assertEquals("3 oak_slab | [1 oak_planks]", contents());
		input.onTake(player, input.remove(3));
		assertEquals("0 air | []", contents());
	}

	@Test
	void hoppersFillTheInputFromTheSidesAndTopAndEmptyTheGridFromBelow() {
		ItemStack slab = new ItemStack(Items.OAK_SLAB);
		assertArrayEquals(new int[] {0}, table.getSlotsForFace(Direction.UP));
		assertArrayEquals(new int[] {0}, table.getSlotsForFace(Direction.NORTH));
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, table.getSlotsForFace(Direction.DOWN));
		assertTrue(table.canPlaceItemThroughFace(0, slab, Direction.WEST));
		// Diamond has no recipe on this level, so it is refused as input.
		assertFalse(table.canPlaceItemThroughFace(0, new ItemStack(Items.DIAMOND), Direction.UP));
		assertFalse(table.canPlaceItemThroughFace(1, slab, Direction.DOWN));
		assertTrue(table.canTakeItemThroughFace(1, slab, Direction.DOWN));
		assertFalse(table.canTakeItemThroughFace(0, slab, Direction.DOWN));
		assertFalse(table.canTakeItemThroughFace(1, slab, Direction.EAST));
		// A hopper below takes one item at a time; the first one pays for the grid.
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		table.removeItem(1, 1);
		table.setChanged();
		// 7 slabs previewed 3 planks. Taking 1 cost 6 slabs, leaving 1 slab and 2 planks.
		assertEquals("1 oak_slab | [2 oak_planks]", contents());
	}

	@Test
	void savingAndLoadingKeepsTheContentsAndThePreview() {
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		ValueOutput saved = new ValueOutput();
		table.saveWithoutMetadata(saved);
		level.setBlockAndUpdate(TestGame.POS, ModBlocks.SALVAGE_TABLE.defaultBlockState());
		table = TestGame.table(level);
		table.loadWithComponents(new ValueInput(saved));
		// The loaded table shows its preview again, and taking the 3 planks from it still costs 6
		// slabs.
		assertEquals("7 oak_slab | [3 oak_planks]", contents());
		table.removeItem(1, 3);
		table.setChanged();
		assertEquals("1 oak_slab | []", contents());
	}

	@Test
	void breakingDropsTheInputAndTakenOutputButNeverAnUnpaidPreview() {
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		level.removeBlock(TestGame.POS);
		level.setBlockAndUpdate(TestGame.POS, ModBlocks.SALVAGE_TABLE.defaultBlockState());
		table = TestGame.table(level);
		table.setItem(0, new ItemStack(Items.OAK_SLAB, 7));
		table.removeItem(1, 1);
		level.removeBlock(TestGame.POS);
		// The first break drops only the 7 slabs, never the 3 previewed planks. The second break
		// drops the 1 slab left after paying and the 2 paid planks.
		assertEquals("[7 minecraft:oak_slab, 1 minecraft:oak_slab, 2 minecraft:oak_planks]", level.getDrops().toString());
	}
}
