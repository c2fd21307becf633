// The stand-in game, not the real one: plays Fabric Loader, a server and a player around the mod, on the
// stand-in classes only. It holds no salvage logic; every step goes through the mod as the game reaches it.
package standin.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.phys.BlockHitResult;

public final class Game {
	private Game() {
	}

	/** Arguments: the item to salvage and how many (default: 7 minecraft:oak_slab). */
	public static void main(String[] args) throws Exception {
		// The game's bootstrap: the vanilla items are registered before anything else runs.
		Objects.requireNonNull(Items.AIR);
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(args.length > 0 ? args[0] : "minecraft:oak_slab"));
		int count = args.length > 1 ? Integer.parseInt(args[1]) : 7;

		// The loader: fabric.mod.json names the entrypoints.
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		// Each entry is read as a plain class name, and a missing main or client list fails here;
		// Fabric Loader also accepts object entries and treats a missing list as empty.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		FabricCreativeModeTabOutput tab = new FabricCreativeModeTabOutput();
		// Fires the tab event once, here; Minecraft fires it whenever it builds the creative tabs'
		// contents for display.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).invoker().modifyOutput(tab);
		System.out.println("Functional Blocks tab: " + tab.getDisplayStacks());

		// The server gets these five recipes directly, instead of loading them from data packs as
		// Minecraft does.
		ServerLevel level = new ServerLevel(new MinecraftServer(new RecipeManager(List.of(
			recipe("stick", shaped(1, 2, Items.OAK_PLANKS, new ItemStack(Items.STICK, 4))),
			recipe("oak_slab", shaped(3, 1, Items.OAK_PLANKS, new ItemStack(Items.OAK_SLAB, 6))),
			recipe("iron_block", shaped(3, 3, Items.IRON_INGOT, new ItemStack(Items.IRON_BLOCK))),
			recipe("stone", new SmeltingRecipe(Ingredient.of(Items.COBBLESTONE), new ItemStack(Items.STONE))),
			recipe("stone_bricks_from_stone_stonecutting", new StonecutterRecipe(Ingredient.of(Items.STONE), new ItemStack(Items.STONE_BRICKS)))))));
		Player player = new Player();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(Identifier.parse("fentatec-table:salvage_table")).defaultBlockState());
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
		AbstractContainerMenu menu = player.containerMenu;
		System.out.println("Opened " + player.getMenuTitle() + " with " + menu.slots.size() + " slots");

		// The client makes the screen registered for the menu type and draws it.
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		MenuScreens.create(menu.getType(), menu.containerId, player.getInventory(), player.getMenuTitle())
			.extractBackground(graphics, 0, 0, 0);
		System.out.println("Screen drew: " + graphics.drawn());

		Inventory inventory = player.getInventory();
		inventory.add(new ItemStack(item, count));
		int inventoryStart = menu.slots.size() - inventory.getContainerSize();
		for (int i = inventoryStart; i < menu.slots.size(); i++) {
			// One call per slot; Minecraft's shift-click calls quickMoveStack again while it
			// returns a stack and the slot still holds that item.
			menu.quickMoveStack(player, i);
		}
		System.out.println("Input: " + menu.slots.get(0).getItem() + "; preview grid, row by row: "
			+ menu.slots.subList(1, 10).stream().map(Slot::getItem).toList());
		for (int i = 1; i < inventoryStart; i++) {
			menu.quickMoveStack(player, i);
		}
		System.out.println("Left in input: " + menu.slots.get(0).getItem() + "; player holds: "
			+ menu.slots.subList(inventoryStart, menu.slots.size()).stream().filter(Slot::hasItem).map(Slot::getItem).toList());
		level.removeBlock(pos);
		System.out.println("Breaking the table dropped: " + level.getDrops());
	}

	private static RecipeHolder<?> recipe(String path, Recipe<?> recipe) {
		return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.withDefaultNamespace(path)), recipe);
	}

	/** A recipe that fills a width x height area with one item. */
	private static ShapedRecipe shaped(int width, int height, Item material, ItemStack result) {
		return new ShapedRecipe(width, height, Collections.nCopies(width * height, Optional.of(Ingredient.of(material))), result);
	}
}
