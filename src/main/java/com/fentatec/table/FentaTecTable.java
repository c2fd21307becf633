/*
 * Fabric mod entry point. On initialization it registers the mod's blocks, block entities, items
 * and menus in that order. It then adds the salvage table item to the functional-blocks creative
 * tab and logs that the mod loaded. MOD_ID serves both as the logger name and as the namespace
 * that id() puts on every identifier it builds.
 */
package com.fentatec.table;

import com.fentatec.table.registry.ModBlockEntities;
import com.fentatec.table.registry.ModBlocks;
import com.fentatec.table.registry.ModItems;
import com.fentatec.table.registry.ModMenus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FentaTecTable implements ModInitializer {
	public static final String MOD_ID = "fentatec-table";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModBlocks.register();
		ModBlockEntities.register();
		ModItems.register();
		ModMenus.register();

		// Put the table into the functional-blocks creative tab.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
			.register(output -> output.accept(ModItems.SALVAGE_TABLE));

		LOGGER.info("Salvager's Table loaded");
	}

	/**
	 * Builds an identifier in this mod's namespace, e.g. id("salvage_only/stick") gives
	 * fentatec-table:salvage_only/stick.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
