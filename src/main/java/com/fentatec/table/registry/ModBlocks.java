/*
 * Creates the salvage table block and its registry key, then adds that block to the built-in block
 * registry when register is called.
 */
package com.fentatec.table.registry;

import com.fentatec.table.FentaTecTable;
import com.fentatec.table.block.SalvageTableBlock;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class ModBlocks {

    /**
     * The same key feeds both setId and register, so the id stored in the block's properties
     * matches its registry entry.
     */
    public static final ResourceKey<Block> SALVAGE_TABLE_KEY = ResourceKey.create(Registries.BLOCK, FentaTecTable.id("salvage_table"));

    public static final Block SALVAGE_TABLE = new SalvageTableBlock(BlockBehaviour.Properties.of()
            .setId(SALVAGE_TABLE_KEY)
            .mapColor(MapColor.WOOD)
            .strength(2.5F)
            .sound(SoundType.WOOD));

    private ModBlocks() {
    }

    public static void register() {
        Registry.register(BuiltInRegistries.BLOCK, SALVAGE_TABLE_KEY, SALVAGE_TABLE);
    }
}
