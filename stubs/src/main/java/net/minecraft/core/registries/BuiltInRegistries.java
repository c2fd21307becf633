// Stand-in for Minecraft's BuiltInRegistries, not the real one.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
	/**
	 * Unknown ids give null here, whereas Minecraft's block registry falls back to air.
	 */
	public static final Registry<Block> BLOCK = new Registry<>(null);
	public static final Registry<Item> ITEM = new Registry<>(Identifier.withDefaultNamespace("air"));
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(null);
	public static final Registry<MenuType<?>> MENU = new Registry<>(null);

}
