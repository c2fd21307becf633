/*
 * Builds the salvage table's block entity type and registers it under the salvage_table id.
 */
package com.fentatec.table.registry;

import com.fentatec.table.FentaTecTable;
import com.fentatec.table.block.SalvageTableBlockEntity;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {

    /**
     * Reading ModBlocks.SALVAGE_TABLE here initializes ModBlocks first, and the set limits which
     * blocks may carry this block entity.
     */
    public static final BlockEntityType<SalvageTableBlockEntity> SALVAGE_TABLE = new BlockEntityType<>(
            SalvageTableBlockEntity::new, Set.of(ModBlocks.SALVAGE_TABLE)
    );

    private ModBlockEntities() {
    }

    public static void register() {
        Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, FentaTecTable.id("salvage_table"), SALVAGE_TABLE);
    }
}
