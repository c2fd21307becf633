/*
 * Declares the salvage table menu type and registers it in the built-in menu registry under the
 * salvage_table id.
 */
package com.fentatec.table.registry;

import com.fentatec.table.FentaTecTable;
import com.fentatec.table.menu.SalvageTableMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {

    /**
     * SalvageTableMenu::new builds each menu instance, and VANILLA_SET enables the type under the
     * base-game feature flags.
     */
    public static final MenuType<SalvageTableMenu> SALVAGE_TABLE = new MenuType<>(
            SalvageTableMenu::new, FeatureFlags.VANILLA_SET
    );

    private ModMenus() {
    }

    public static void register() {
        Registry.register(BuiltInRegistries.MENU, FentaTecTable.id("salvage_table"), SALVAGE_TABLE);
    }
}
