/*
 * Checks how SalvageRecipeIndex turns a RecipeManager's recipes into a map from output item to
 * SalvageEntry: a 3x3 grid of ingredients plus the output count they make. The tests cover shaped,
 * shapeless, transmute, stonecutting, smelting and smithing recipes, which recipes are left out,
 * and how rival recipes for one output are settled. They also check that the map is cached per
 * manager instance and how SalvageOnlyEntries adds to a finished map. The wool and dye tags are
 * bound once beforehand, since the conversion checks read them.
 */
package com.fentatec.table.recipe;

import static com.fentatec.table.TestGame.recipes;
import static com.fentatec.table.TestGame.shaped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fentatec.table.recipe.SalvageRecipeIndex.SalvageEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.item.crafting.TransmuteRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SalvageRecipeIndexTest {
	@BeforeAll
	static void bindTags() {
		// What the data packs do: wool is one tag family, red dye is a dye.
		TagKey<Item> wool = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("wool"));
		Items.WHITE_WOOL.builtInRegistryHolder().bindTags(List.of(wool));
		Items.RED_WOOL.builtInRegistryHolder().bindTags(List.of(wool));
		Items.RED_DYE.builtInRegistryHolder().bindTags(List.of(ItemTags.DYES));
	}

	private static Map<Item, SalvageEntry> index(Recipe<?>... recipes) {
		return SalvageRecipeIndex.get(recipes(recipes));
	}

	/** The grid row by row by item path, "" for an empty slot and trailing ones left out, then the output count. */
	private static String layout(Map<Item, SalvageEntry> index, Item output) {
		// An output with no entry throws a NullPointerException here, so the tests check for
		// absence with containsKey instead.
		SalvageEntry entry = index.get(output);
		// substring(10) drops the 10-character "minecraft:" prefix. For example, a 2x2 snowball
		// grid gives "snowball,snowball,,snowball,snowball,,,, -> 1", and the replace trims the
		// trailing commas.
		return (entry.gridItems().stream().map(stack -> stack.isEmpty() ? "" : stack.getItem().toString().substring(10))
			.collect(Collectors.joining(",")) + " -> " + entry.outputCount()).replaceAll(",+ ->", " ->");
	}

	private static ShapelessRecipe shapeless(Item result, int count, Item... ingredients) {
		// Builds one single-item ingredient per argument, in the order given.
		return new ShapelessRecipe(List.of(ingredients).stream().map(Ingredient::of).toList(), new ItemStack(result, count));
	}

	@Test
	void theServersRecipesOfEveryKindAreReversed() {
		Map<Item, SalvageEntry> index = index(
			shaped(2, 2, Items.SNOWBALL, Items.SNOW_BLOCK, 1),
			shapeless(Items.MOSSY_COBBLESTONE, 1, Items.COBBLESTONE, Items.VINE),
			new TransmuteRecipe(Ingredient.of(Items.WHITE_WOOL), Ingredient.of(Items.RED_DYE), new ItemStack(Items.RED_WOOL)),
			new StonecutterRecipe(Ingredient.of(Items.STONE), new ItemStack(Items.STONE_BRICKS)),
			new SmeltingRecipe(Ingredient.of(Items.COBBLESTONE), new ItemStack(Items.STONE)),
			new SmithingTransformRecipe(Optional.of(Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE)),
				Ingredient.of(Items.DIAMOND_SWORD), Optional.of(Ingredient.of(Items.NETHERITE_INGOT)), new ItemStack(Items.NETHERITE_SWORD)));
		// A 2x2 shape is laid into the 3-wide grid row by row, so its second row starts after an
		// empty third cell.
		assertEquals("snowball,snowball,,snowball,snowball -> 1", layout(index, Items.SNOW_BLOCK));
		assertEquals("cobblestone,vine -> 1", layout(index, Items.MOSSY_COBBLESTONE));
		// A transmute lists its input before its material.
		assertEquals("white_wool,red_dye -> 1", layout(index, Items.RED_WOOL));
		assertEquals("stone -> 1", layout(index, Items.STONE_BRICKS));
		assertEquals("cobblestone -> 1", layout(index, Items.STONE));
		// A smithing upgrade lists the template, the base, then the addition.
		assertEquals("netherite_upgrade_smithing_template,diamond_sword,netherite_ingot -> 1", layout(index, Items.NETHERITE_SWORD));
	}

	@Test
	void remaindersAndIdentityTransmutesAndUpgradesAreLeftOut() {
		Map<Item, SalvageEntry> index = index(
			// Any accepted item with a remainder counts, not only the canonical one.
			new ShapelessRecipe(List.of(Ingredient.of(Items.SNOWBALL, Items.HONEY_BOTTLE)), new ItemStack(Items.SUGAR)),
			new TransmuteRecipe(Ingredient.of(Items.RED_WOOL), Ingredient.of(Items.RED_DYE), new ItemStack(Items.RED_WOOL)),
			new SmithingTransformRecipe(Optional.empty(), Ingredient.of(Items.NETHERITE_SWORD),
				Optional.of(Ingredient.of(Items.NETHERITE_INGOT)), new ItemStack(Items.NETHERITE_SWORD)));
		// Snowball leaves nothing behind, but the honey bottle that the same ingredient accepts
		// does, so sugar is left out.
		assertFalse(index.containsKey(Items.SUGAR));
		// Red wool transmuted into red wool changes nothing, so it is left out.
		assertFalse(index.containsKey(Items.RED_WOOL));
		// A netherite sword upgraded into itself is left out as well.
		assertFalse(index.containsKey(Items.NETHERITE_SWORD));
	}

	@Test
	void competingRecipesAreDecidedByConversionMaterialAndCost() {
		Map<Item, SalvageEntry> index = index(
			// Identical grids are one recipe, though both are conversions.
			shapeless(Items.RED_WOOL, 1, Items.WHITE_WOOL, Items.RED_DYE),
			shapeless(Items.RED_WOOL, 1, Items.WHITE_WOOL, Items.RED_DYE),
			// Dyeing within a tag family and waxing lose to a lone non-conversion.
			shapeless(Items.WHITE_WOOL, 1, Items.RED_WOOL, Items.RED_DYE),
			shaped(1, 1, Items.SNOWBALL, Items.WHITE_WOOL, 1),
			shapeless(Items.WAXED_COPPER_BLOCK, 1, Items.COPPER_BLOCK, Items.HONEYCOMB),
			shaped(1, 1, Items.COPPER_INGOT, Items.WAXED_COPPER_BLOCK, 1),
			// Of several materials only the one with a crafting-table recipe is used; two or none drop the output.
			new SmeltingRecipe(Ingredient.of(Items.IRON_CHAIN), new ItemStack(Items.IRON_INGOT)),
			shapeless(Items.IRON_INGOT, 9, Items.IRON_BLOCK),
			shapeless(Items.GOLD_INGOT, 9, Items.GOLD_BLOCK),
			shapeless(Items.GOLD_INGOT, 1, Items.NETHERITE_SCRAP),
			new SmeltingRecipe(Ingredient.of(Items.COBBLESTONE), new ItemStack(Items.STONE)),
			new StonecutterRecipe(Ingredient.of(Items.MOSSY_COBBLESTONE), new ItemStack(Items.STONE)),
			// Fewest ingredients per output wins, then the smaller output; one material is reduced by the gcd.
			shapeless(Items.OAK_SLAB, 1, Items.OAK_PLANKS, Items.OAK_PLANKS),
			shaped(3, 1, Items.OAK_PLANKS, Items.OAK_SLAB, 6),
			shapeless(Items.STONE_BRICKS, 4, Items.STONE, Items.COBBLESTONE, Items.STONE, Items.COBBLESTONE),
			shapeless(Items.STONE_BRICKS, 2, Items.STONE, Items.COBBLESTONE));
		assertEquals("white_wool,red_dye -> 1", layout(index, Items.RED_WOOL));
		// The snowball grid wins, although the dye recipe was given first.
		assertEquals("snowball -> 1", layout(index, Items.WHITE_WOOL));
		assertEquals("copper_ingot -> 1", layout(index, Items.WAXED_COPPER_BLOCK));
		// Iron chain only reaches iron ingot by smelting, so iron block is the one crafting
		// material.
		assertEquals("iron_block -> 9", layout(index, Items.IRON_INGOT));
		// Gold block and netherite scrap both craft gold ingots, so neither is chosen.
		assertFalse(index.containsKey(Items.GOLD_INGOT));
		// Cobblestone and mossy cobblestone reach stone only by smelting and stonecutting.
		assertFalse(index.containsKey(Items.STONE));
		// 3 planks for 6 slabs is 0.5 a slab, against 2 for 1. Reduced by gcd(3, 6) = 3, it
		// becomes 1 plank for 2 slabs.
		assertEquals("oak_planks -> 2", layout(index, Items.OAK_SLAB));
		// Both recipes cost one ingredient per brick, so the smaller output, 2, wins; with two
		// materials nothing is reduced.
		assertEquals("stone,cobblestone -> 2", layout(index, Items.STONE_BRICKS));
	}

	@Test
	void theIndexIsRebuiltOnlyForANewRecipeManager() {
		RecipeManager manager = recipes(shaped(3, 1, Items.OAK_PLANKS, Items.OAK_SLAB, 6));
		Map<Item, SalvageEntry> index = SalvageRecipeIndex.get(manager);
		assertSame(index, SalvageRecipeIndex.get(manager));
		// A new manager with equal recipes still gets a new map.
		assertNotSame(index, SalvageRecipeIndex.get(recipes(shaped(3, 1, Items.OAK_PLANKS, Items.OAK_SLAB, 6))));
	}

	@Test
	void salvageOnlyEntriesNeverReplaceAnEntryAndAddOnlyWhatResolves() {
		// An entry with count 4 and an empty grid, given to two outputs so that an identity check
		// shows whether it was replaced.
		SalvageEntry planks = new SalvageEntry(ResourceKey.create(Registries.RECIPE, Identifier.withDefaultNamespace("stick")),
			4, SalvageRecipeIndex.emptyGrid());
		Map<Item, SalvageEntry> index = new HashMap<>(Map.of(Items.STICK, planks, Items.OAK_SLAB, planks));
		SalvageOnlyEntries.addTo(index);
		assertSame(planks, index.get(Items.STICK));
		// The petrified slab receives the very same entry object as the oak slab.
		assertSame(planks, index.get(Items.PETRIFIED_OAK_SLAB));
		// The helmet shape reads three chains, then chain, empty, chain; the trailing cells are
		// empty.
		assertEquals("iron_chain,iron_chain,iron_chain,iron_chain,,iron_chain -> 1", layout(index, Items.CHAINMAIL_HELMET));
		// The writable book has no entry to copy, and names such as white_dye are not registered here.
		assertFalse(index.containsKey(Items.WRITTEN_BOOK));
		assertFalse(index.containsKey(Items.AIR));
	}
}
