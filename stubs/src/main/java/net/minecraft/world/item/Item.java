// Stand-in for Minecraft's Item, not the real one.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>(this);
	private final ResourceKey<Item> id;
	final int maxStackSize;
	private final Item craftingRemainder;

	/**
	 * A missing id is allowed here, whereas Minecraft's Item throws when its properties carry no
	 * id.
	 */
	public Item(Properties properties) {
		this.id = properties.id;
		this.maxStackSize = properties.maxStackSize;
		this.craftingRemainder = properties.craftingRemainder;
	}

	public Holder.Reference<Item> builtInRegistryHolder() {
		return builtInRegistryHolder;
	}

	public ItemStackTemplate getCraftingRemainder() {
		return craftingRemainder == null ? null : new ItemStackTemplate(craftingRemainder, 1);
	}

	@Override
	public Item asItem() {
		return this;
	}

	@Override
	public String toString() {
		return id == null ? "unregistered" : id.identifier().toString();
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private int maxStackSize = 64;
		private Item craftingRemainder;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		/** The name of a block's item comes from the block; the stand-in shows no names. */
		public Properties useBlockDescriptionPrefix() {
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties craftRemainder(Item craftingRemainder) {
			this.craftingRemainder = craftingRemainder;
			return this;
		}
	}
}
