/*
 * Adds hand-written salvage entries for vanilla items to an index keyed by the item being
 * salvaged. Each entry pairs a recipe key under salvage_only/ with an output count and a grid of
 * single-item stacks stored row by row, GRID_WIDTH slots per row. shaped() places materials by a
 * character pattern, flat() fills slots in order from the first, and alias() reuses another item's
 * entry. All three skip air and any item already in the map, so the first entry for an item wins.
 * An alias only takes effect if its base already has an entry when the alias runs.
 */
package com.fentatec.table.recipe;

import com.fentatec.table.FentaTecTable;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

final class SalvageOnlyEntries {
	private SalvageOnlyEntries() {
	}

	/**
	 * Oxidation prefixes joined to vanilla item paths; the statue loop puts the empty prefix ahead
	 * of them to cover the unoxidized form.
	 */
	private static final String[] COPPER_AGES = {"exposed_", "weathered_", "oxidized_"};

	private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
		"gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

	static void addTo(Map<Item, SalvageRecipeIndex.SalvageEntry> index) {
		// Chainmail armor: armor shapes made of iron chains
		shaped(index, Items.CHAINMAIL_HELMET, Items.IRON_CHAIN, "XXX", "X X");
		// The chestplate's rows X X, XXX, XXX give eight chains: row 0 fills columns 0 and 2, rows
		// 1 and 2 fill all three columns, and the blank stays empty.
		shaped(index, Items.CHAINMAIL_CHESTPLATE, Items.IRON_CHAIN, "X X", "XXX", "XXX");
		shaped(index, Items.CHAINMAIL_LEGGINGS, Items.IRON_CHAIN, "XXX", "X X", "X X");
		shaped(index, Items.CHAINMAIL_BOOTS, Items.IRON_CHAIN, "X X", "X X");

		// Horse and nautilus armor, from their matching material
		shaped(index, Items.COPPER_HORSE_ARMOR, Items.COPPER_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.IRON_HORSE_ARMOR, Items.IRON_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.GOLDEN_HORSE_ARMOR, Items.GOLD_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.DIAMOND_HORSE_ARMOR, Items.DIAMOND, "X X", "XXX", "X X");
		shaped(index, Items.COPPER_NAUTILUS_ARMOR, Items.COPPER_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.IRON_NAUTILUS_ARMOR, Items.IRON_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.GOLDEN_NAUTILUS_ARMOR, Items.GOLD_INGOT, "X X", "XXX", "X X");
		shaped(index, Items.DIAMOND_NAUTILUS_ARMOR, Items.DIAMOND, "X X", "XXX", "X X");

		// Damaged anvils give back fewer iron blocks
		shaped(index, Items.CHIPPED_ANVIL, Map.of('B', Items.IRON_BLOCK, 'i', Items.IRON_INGOT), "BB ", " i ", "iii");
		shaped(index, Items.DAMAGED_ANVIL, Map.of('B', Items.IRON_BLOCK, 'i', Items.IRON_INGOT), " B ", " i ", "iii");

		// Enchanted golden apple
		shaped(index, Items.ENCHANTED_GOLDEN_APPLE, Map.of('G', Items.GOLD_BLOCK, 'A', Items.APPLE),
			"GGG", "GAG", "GGG");

		// Copper golem statues of every oxidation stage
		for (String age : List.of("", COPPER_AGES[0], COPPER_AGES[1], COPPER_AGES[2])) {
			// Rows P and C put the carved pumpkin at row 0, column 0 and the copper block at row
			// 1, column 0 of the grid.
			shaped(index, item(age + "copper_golem_statue"),
				Map.of('P', Items.CARVED_PUMPKIN, 'C', item("copper_block")), "P", "C");
		}

		// Oxidized copper variants reuse the entry of their unoxidized form
		for (String age : COPPER_AGES) {
			// Each aged variant shares the very entry object of its base, recipe key included; if
			// the base has no entry at this point, the aged item gets none.
			alias(index, item(age + "copper"), item("copper_block"));
			for (String base : List.of("copper_bars", "copper_chain", "copper_chest", "copper_door",
				"copper_trapdoor", "copper_lantern", "lightning_rod")) {
				alias(index, item(age + base), item(base));
			}
		}

		// Concrete salvages to its powder
		for (String color : COLORS) {
			flat(index, item(color + "_concrete"), 1, item(color + "_concrete_powder"));
		}

		// Infested blocks salvage to their regular counterpart
		for (String base : List.of("stone", "cobblestone", "stone_bricks", "mossy_stone_bricks",
			"cracked_stone_bricks", "chiseled_stone_bricks", "deepslate")) {
			flat(index, item("infested_" + base), 1, item(base));
		}

		// Petrified oak slab => oak slab
		alias(index, Items.PETRIFIED_OAK_SLAB, Items.OAK_SLAB);

		// Books and maps
		flat(index, Items.ENCHANTED_BOOK, 1, Items.BOOK);
		alias(index, Items.WRITTEN_BOOK, Items.WRITABLE_BOOK);
		// Scans every registered item id; any vanilla item whose path ends in _map salvages to one
		// empty map unless it already has an entry.
		for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
			if (id.getNamespace().equals("minecraft") && id.getPath().endsWith("_map")) {
				flat(index, BuiltInRegistries.ITEM.getValue(id), 1, Items.MAP);
			}
		}

		// Simple conversions
		flat(index, Items.CARVED_PUMPKIN, 1, Items.PUMPKIN);
		// An output count of 2 makes the table take sticks in pairs: 9 sticks give a multiplier of
		// 9 / 2 = 4, previewing 4 oak planks and consuming 8, with one stick left.
		flat(index, Items.STICK, 2, Items.OAK_PLANKS);
		flat(index, Items.MOSSY_COBBLESTONE, 1, Items.COBBLESTONE, Items.VINE);
		flat(index, Items.MOSSY_STONE_BRICKS, 1, Items.STONE_BRICKS, Items.VINE);

		// Netherite ingot
		flat(index, Items.NETHERITE_INGOT, 1, Items.NETHERITE_SCRAP, Items.NETHERITE_SCRAP,
			Items.NETHERITE_SCRAP, Items.NETHERITE_SCRAP, Items.GOLD_INGOT, Items.GOLD_INGOT,
			Items.GOLD_INGOT, Items.GOLD_INGOT);

		// Dyes salvage to a flower or ink sac that makes them
		flat(index, item("white_dye"), 1, Items.LILY_OF_THE_VALLEY);
		flat(index, item("light_gray_dye"), 1, Items.AZURE_BLUET);
		flat(index, item("black_dye"), 1, Items.INK_SAC);
		flat(index, item("red_dye"), 1, Items.POPPY);
		flat(index, item("orange_dye"), 1, Items.ORANGE_TULIP);
		flat(index, item("yellow_dye"), 1, Items.DANDELION);
		flat(index, item("blue_dye"), 1, Items.CORNFLOWER);
		flat(index, item("magenta_dye"), 1, Items.ALLIUM);
		flat(index, item("pink_dye"), 1, Items.PINK_TULIP);
	}

	/**
	 * An unknown path resolves to the registry's default item, air, which canAdd rejects, so
	 * absent variants are skipped.
	 */
	private static Item item(String path) {
		return BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(path));
	}

	/**
	 * Ids follow fentatec-table:salvage_only/<item path>, e.g. salvage_only/chainmail_helmet.
	 */
	private static ResourceKey<Recipe<?>> idFor(Item output) {
		// Only the output's path is used, so every key built here lands in this mod's namespace.
		return ResourceKey.create(Registries.RECIPE,
			FentaTecTable.id("salvage_only/" + BuiltInRegistries.ITEM.getKey(output).getPath()));
	}

	/**
	 * Rejecting keys that already exist makes the first registration for an item final; later
	 * shaped, flat or alias calls for it do nothing.
	 */
	private static boolean canAdd(Map<Item, SalvageRecipeIndex.SalvageEntry> index, Item output) {
		return output != Items.AIR && !index.containsKey(output);
	}

	private static void shaped(Map<Item, SalvageRecipeIndex.SalvageEntry> index, Item output, Item material, String... pattern) {
		shaped(index, output, Map.of('X', material), pattern);
	}

	private static void shaped(Map<Item, SalvageRecipeIndex.SalvageEntry> index, Item output,
							   Map<Character, Item> key, String... pattern) {
		if (!canAdd(index, output)) {
			return;
		}
		List<ItemStack> grid = SalvageRecipeIndex.emptyGrid();
		// Characters missing from the key, such as spaces, leave their slot empty, and a row
		// shorter than the grid width leaves the rest of that row empty.
		for (int row = 0; row < pattern.length; row++) {
			for (int col = 0; col < pattern[row].length(); col++) {
				Item material = key.get(pattern[row].charAt(col));
				if (material != null) {
					// Row-major index: row 1, column 2 lands at 2 + GRID_WIDTH.
					grid.set(col + row * SalvageRecipeIndex.GRID_WIDTH, new ItemStack(material));
				}
			}
		}
		// Shaped entries use an output count of 1, so a single salvaged item yields the whole
		// grid.
		index.put(output, new SalvageRecipeIndex.SalvageEntry(idFor(output), 1, grid));
	}

	private static void flat(Map<Item, SalvageRecipeIndex.SalvageEntry> index, Item output, int outputCount, Item... ingredients) {
		if (!canAdd(index, output)) {
			return;
		}
		List<ItemStack> grid = SalvageRecipeIndex.emptyGrid();
		for (int i = 0; i < ingredients.length; i++) {
			// Ingredients fill slots from 0 in argument order, one item per slot, so repeats take
			// separate slots: the netherite ingot fills slots 0 to 3 with scrap and 4 to 7 with
			// gold.
			grid.set(i, new ItemStack(ingredients[i]));
		}
		index.put(output, new SalvageRecipeIndex.SalvageEntry(idFor(output), outputCount, grid));
	}

	private static void alias(Map<Item, SalvageRecipeIndex.SalvageEntry> index, Item output, Item base) {
		SalvageRecipeIndex.SalvageEntry baseEntry = index.get(base);
		if (baseEntry != null && canAdd(index, output)) {
			// The shared entry keeps the base's recipe key and output count.
			index.put(output, baseEntry);
		}
	}
}
