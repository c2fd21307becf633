// Stand-in for Minecraft's CreativeModeTab, not the real one.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	public interface Output {
		void accept(ItemLike item);
	}
}
