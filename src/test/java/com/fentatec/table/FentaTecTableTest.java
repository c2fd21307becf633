/*
 * Checks the mod's start-up and the table block. Starting the mod must register the block, item,
 * block entity type and menu under one id, put the item in the functional blocks tab, and bind the
 * menu type to a screen that draws the crafting table texture. Using a placed table must open its
 * menu only on the server. TestGame.start runs the initializers at most once, so these tests may
 * run in any order.
 */
package com.fentatec.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentatec.table.menu.SalvageTableMenu;
import com.fentatec.table.registry.ModBlockEntities;
import com.fentatec.table.registry.ModBlocks;
import com.fentatec.table.registry.ModItems;
import com.fentatec.table.registry.ModMenus;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class FentaTecTableTest {
	@Test
	void modStartRegistersTheTableAndPutsItInTheFunctionalBlocksTab() {
		TestGame.start();
		// The block, item, block entity type and menu all share this single id.
		Identifier id = Identifier.parse("fentatec-table:salvage_table");
		assertSame(ModBlocks.SALVAGE_TABLE, BuiltInRegistries.BLOCK.getValue(id));
		assertSame(ModItems.SALVAGE_TABLE, BuiltInRegistries.ITEM.getValue(id));
		assertSame(ModBlockEntities.SALVAGE_TABLE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id));
		assertSame(ModMenus.SALVAGE_TABLE, BuiltInRegistries.MENU.getValue(id));
		FabricCreativeModeTabOutput tab = new FabricCreativeModeTabOutput();
		// Fires the tab's modify event into an empty output. The equality below then holds only if
		// the mod's listener adds exactly the table item, once.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).invoker().modifyOutput(tab);
		assertEquals(List.of(ModItems.SALVAGE_TABLE), tab.getDisplayStacks().stream().map(ItemStack::getItem).toList());
	}

	@Test
	void clientStartTiesTheMenuTypeToAScreenThatDrawsTheCraftingTableGui() {
		TestGame.start();
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		// create builds the client's menu from the menu type, then the screen registered for it.
		// With no registration it returns null and this call throws.
		MenuScreens.create(ModMenus.SALVAGE_TABLE, 1, new Inventory(), Component.translatable("title"))
			.extractBackground(graphics, 0, 0, 0);
		assertEquals(1, graphics.drawn().size());
		// 176x166 is the base screen's default image size. The position is (0, 0) because the
		// screen is never laid out here.
		assertTrue(graphics.drawn().get(0).contains("minecraft:textures/gui/container/crafting_table.png (256x256) at (0, 0): 176x166"));
	}

	@Test
	void usingAPlacedTableOpensItsMenuOnTheServerOnly() {
		ServerLevel level = TestGame.levelWithTable();
		Player player = new Player();
		// On the server the use succeeds and leaves the new menu in player.containerMenu.
		assertEquals(InteractionResult.SUCCESS, level.getBlockState(TestGame.POS).useWithoutItem(level, player, new BlockHitResult(TestGame.POS)));
		SalvageTableMenu menu = (SalvageTableMenu) player.containerMenu;
		// Container index 5 is the centre grid cell, which menu slot 5 shows.
		TestGame.table(level).setItem(5, new ItemStack(Items.STICK));
		// The input where the crafting table's result is, the grid row by row, then the inventory.
		assertEquals("124,35 30,17 48,35 66,53 8,84 8,142",
			Stream.of(0, 1, 5, 9, 10, 37).map(i -> menu.slots.get(i).x + "," + menu.slots.get(i).y).collect(Collectors.joining(" ")));
		// 1 input + 9 grid + 27 main inventory + 9 hotbar = 46.
		assertEquals(46, menu.slots.size());
		assertTrue(menu.slots.get(5).getItem().is(Items.STICK));
		assertFalse(menu.slots.get(5).mayPlace(new ItemStack(Items.STICK)));
		assertTrue(menu.stillValid(player));
		level.removeBlock(TestGame.POS);
		// Once the block is removed, the container no longer counts as valid for the player.
		assertFalse(menu.stillValid(player));

		// This is a client-side level: the use must still answer but open nothing.
		Level client = new Level(true);
		client.setBlockAndUpdate(TestGame.POS, ModBlocks.SALVAGE_TABLE.defaultBlockState());
		player = new Player();
		client.getBlockState(TestGame.POS).useWithoutItem(client, player, new BlockHitResult(TestGame.POS));
		assertNull(player.containerMenu);
	}
}
