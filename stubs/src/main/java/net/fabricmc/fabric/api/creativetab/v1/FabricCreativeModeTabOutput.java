// Stand-in for Fabric API's FabricCreativeModeTabOutput, not the real one.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
	private final List<ItemStack> displayStacks = new ArrayList<>();

	@Override
	public void accept(ItemLike item) {
		displayStacks.add(new ItemStack(item));
	}

	/** (host) The stacks the tab shows, in the order they were accepted. */
	public List<ItemStack> getDisplayStacks() {
		return displayStacks;
	}
}
