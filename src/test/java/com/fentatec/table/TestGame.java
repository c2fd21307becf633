/*
 * Sets the game up for the tests. start runs the mod's common and client initializers at most
 * once. recipes wraps recipes in a new RecipeManager. levelWithTable builds a server level on
 * those recipes with a table at POS, which table then reads back. shaped builds a recipe that
 * fills a rectangle with one item.
 */
package com.fentatec.table;

import com.fentatec.table.block.SalvageTableBlockEntity;
import com.fentatec.table.client.FentaTecTableClient;
import com.fentatec.table.registry.ModBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;

/** Plays the game's part in the tests: the loader starts the mod once, a server holds the given recipes. */
public final class TestGame {
	/**
	 * Every table in the tests is placed and looked up at this one position.
	 */
	public static final BlockPos POS = new BlockPos(0, 64, 0);
	private static boolean started;

	private TestGame() {
	}

	public static synchronized void start() {
		if (!started) {
			// The flag is set before the initializers run, so a later call never repeats them,
			// even if the first run threw.
			started = true;
			new FentaTecTable().onInitialize();
			new FentaTecTableClient().onInitializeClient();
		}
	}

	public static RecipeManager recipes(Recipe<?>... recipes) {
		List<RecipeHolder<?>> holders = new ArrayList<>();
		for (Recipe<?> recipe : recipes) {
			// Keys are test/0, test/1 and so on, in argument order, taken from the list's size
			// before each add.
			holders.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, FentaTecTable.id("test/" + holders.size())), recipe));
		}
		return new RecipeManager(holders);
	}

	/** A level on the given recipes with a table placed at POS. */
	public static ServerLevel levelWithTable(Recipe<?>... recipes) {
		// Starting first means the table block is registered before its default state is used.
		start();
		// Each call makes a new server and RecipeManager, so the salvage index, cached per
		// manager, is built afresh for each level.
		ServerLevel level = new ServerLevel(new MinecraftServer(recipes(recipes)));
		level.setBlockAndUpdate(POS, ModBlocks.SALVAGE_TABLE.defaultBlockState());
		return level;
	}

	public static SalvageTableBlockEntity table(ServerLevel level) {
		// The cast throws ClassCastException when something other than a table stands at POS.
		return (SalvageTableBlockEntity) level.getBlockEntity(POS);
	}

	/** A recipe that fills a width x height area with one item. */
	public static ShapedRecipe shaped(int width, int height, Item material, Item result, int count) {
		// Fills width * height cells with the same ingredient. For example, shaped(3, 1,
		// OAK_PLANKS, OAK_SLAB, 6) gives three plank cells that make six slabs.
		return new ShapedRecipe(width, height, Collections.nCopies(width * height, Optional.of(Ingredient.of(material))),
			new ItemStack(result, count));
	}
}
