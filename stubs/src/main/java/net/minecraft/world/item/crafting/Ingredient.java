// Stand-in for Minecraft's Ingredient, not the real one: a list of accepted items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	private final List<Holder<Item>> items;

	private Ingredient(List<Holder<Item>> items) {
		this.items = items;
	}

	/** (host) Accepts the given items; the first is the canonical one. */
	public static Ingredient of(ItemLike... items) {
		// Empty lists and air are accepted here, where Minecraft's Ingredient rejects both.
		return new Ingredient(Arrays.stream(items).<Holder<Item>>map(item -> item.asItem().builtInRegistryHolder()).toList());
	}

	public Stream<Holder<Item>> items() {
		return items.stream();
	}

	@Override
	public boolean test(ItemStack stack) {
		return items.stream().anyMatch(item -> stack.is(item.value()));
	}
}
