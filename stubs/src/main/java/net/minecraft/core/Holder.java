// Stand-in for Minecraft's Holder, not the real one.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	Stream<TagKey<T>> tags();

	boolean is(TagKey<T> tag);

	class Reference<T> implements Holder<T> {
		private final T value;
		private Set<TagKey<T>> tags = Set.of();

		public Reference(T value) {
			this.value = value;
		}

		/** (host) The tags the data packs put this value in. */
		public void bindTags(Collection<TagKey<T>> tags) {
			this.tags = Set.copyOf(tags);
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public Stream<TagKey<T>> tags() {
			return tags.stream();
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return tags.contains(tag);
		}
	}
}
