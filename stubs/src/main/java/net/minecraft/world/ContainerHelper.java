// Stand-in for Minecraft's ContainerHelper, not the real one.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {

	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0
				? stacks.get(slot).split(amount) : ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
	}

	/**
	 * The flat Items.<slot>.id and .count keys differ from Minecraft's saved list of stacks with a
	 * Slot entry each.
	 */
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (!stack.isEmpty()) {
				output.putString("Items." + slot + ".id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				output.putInt("Items." + slot + ".count", stack.getCount());
			}
		}
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		for (int slot = 0; slot < items.size(); slot++) {
			int count = input.getIntOr("Items." + slot + ".count", 0);
			if (count > 0) {
				String id = input.getStringOr("Items." + slot + ".id", "air");
				items.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), count));
			}
		}
	}
}
