/*
 * Builds the item form of the salvage table and adds it to the built-in item registry under its
 * key.
 */
package com.fentatec.table.registry;

import com.fentatec.table.FentaTecTable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class ModItems {

    public static final ResourceKey<Item> SALVAGE_TABLE_KEY = ResourceKey.create(Registries.ITEM, FentaTecTable.id("salvage_table"));

    /**
     * Using ModBlocks.SALVAGE_TABLE initializes that class first, and useBlockDescriptionPrefix
     * makes the item take the block's translation key instead of an item one.
     */
    public static final Item SALVAGE_TABLE = new BlockItem(ModBlocks.SALVAGE_TABLE, new Item.Properties()
            .setId(SALVAGE_TABLE_KEY)
            .useBlockDescriptionPrefix());

    private ModItems() {
    }

    public static void register() {
        Registry.register(BuiltInRegistries.ITEM, SALVAGE_TABLE_KEY, SALVAGE_TABLE);
    }
}
