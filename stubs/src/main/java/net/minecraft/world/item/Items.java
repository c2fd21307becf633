// Stand-in for Minecraft's Items, not the real one: the items named in the code, with vanilla ids and stack sizes.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
	/**
	 * Every entry here is a plain Item with no block, whereas in Minecraft block items such as
	 * air, oak_planks, stone and the anvils are BlockItems. The netherite items also lack the fire
	 * resistance they have in Minecraft.
	 */
	public static final Item AIR = register("air"),
		STICK = register("stick"),
		OAK_PLANKS = register("oak_planks"),
		OAK_SLAB = register("oak_slab"),
		PETRIFIED_OAK_SLAB = register("petrified_oak_slab"),
		STONE = register("stone"),
		COBBLESTONE = register("cobblestone"),
		MOSSY_COBBLESTONE = register("mossy_cobblestone"),
		STONE_BRICKS = register("stone_bricks"),
		MOSSY_STONE_BRICKS = register("mossy_stone_bricks"),
		VINE = register("vine"),
		IRON_INGOT = register("iron_ingot"),
		IRON_BLOCK = register("iron_block"),
		IRON_CHAIN = register("iron_chain"),
		GOLD_INGOT = register("gold_ingot"),
		GOLD_BLOCK = register("gold_block"),
		COPPER_INGOT = register("copper_ingot"),
		COPPER_BLOCK = register("copper_block"),
		WAXED_COPPER_BLOCK = register("waxed_copper_block"),
		HONEYCOMB = register("honeycomb"),
		DIAMOND = register("diamond"),
		NETHERITE_SCRAP = register("netherite_scrap"),
		NETHERITE_INGOT = register("netherite_ingot"),
		NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template"),
		DIAMOND_SWORD = register("diamond_sword", 1),
		NETHERITE_SWORD = register("netherite_sword", 1),
		CHAINMAIL_HELMET = register("chainmail_helmet", 1),
		CHAINMAIL_CHESTPLATE = register("chainmail_chestplate", 1),
		CHAINMAIL_LEGGINGS = register("chainmail_leggings", 1),
		CHAINMAIL_BOOTS = register("chainmail_boots", 1),
		COPPER_HORSE_ARMOR = register("copper_horse_armor", 1),
		IRON_HORSE_ARMOR = register("iron_horse_armor", 1),
		GOLDEN_HORSE_ARMOR = register("golden_horse_armor", 1),
		DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", 1),
		COPPER_NAUTILUS_ARMOR = register("copper_nautilus_armor", 1),
		IRON_NAUTILUS_ARMOR = register("iron_nautilus_armor", 1),
		GOLDEN_NAUTILUS_ARMOR = register("golden_nautilus_armor", 1),
		DIAMOND_NAUTILUS_ARMOR = register("diamond_nautilus_armor", 1),
		CHIPPED_ANVIL = register("chipped_anvil"),
		DAMAGED_ANVIL = register("damaged_anvil"),
		APPLE = register("apple"),
		ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple"),
		PUMPKIN = register("pumpkin"),
		CARVED_PUMPKIN = register("carved_pumpkin"),
		BOOK = register("book"),
		ENCHANTED_BOOK = register("enchanted_book", 1),
		WRITABLE_BOOK = register("writable_book", 1),
		WRITTEN_BOOK = register("written_book", 16),
		MAP = register("map"),
		WHITE_WOOL = register("white_wool"),
		RED_WOOL = register("red_wool"),
		RED_DYE = register("red_dye"),
		INK_SAC = register("ink_sac"),
		POPPY = register("poppy"),
		DANDELION = register("dandelion"),
		CORNFLOWER = register("cornflower"),
		ALLIUM = register("allium"),
		AZURE_BLUET = register("azure_bluet"),
		ORANGE_TULIP = register("orange_tulip"),
		PINK_TULIP = register("pink_tulip"),
		LILY_OF_THE_VALLEY = register("lily_of_the_valley"),
		SNOWBALL = register("snowball", 16),
		SNOW_BLOCK = register("snow_block"),
		GLASS_BOTTLE = register("glass_bottle"),
		HONEY_BOTTLE = register("honey_bottle", new Item.Properties().stacksTo(16).craftRemainder(GLASS_BOTTLE)),
		SUGAR = register("sugar");


	private static Item register(String path) {
		return register(path, 64);
	}

	private static Item register(String path, int maxStackSize) {
		return register(path, new Item.Properties().stacksTo(maxStackSize));
	}

	private static Item register(String path, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
	}
}
