// Stand-in for Minecraft's Registry, not the real one: a map both ways.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	private final Identifier defaultId;

	public Registry(Identifier defaultId) {
		this.defaultId = defaultId;
	}

	/**
	 * A duplicate id silently overwrites here, whereas Minecraft's registry throws on a duplicate
	 * key and once frozen.
	 */
	public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}

	public T getValue(Identifier id) {
		T value = byId.get(id);
		return value != null || defaultId == null ? value : byId.get(defaultId);
	}

	public Identifier getKey(T value) {
		return byValue.get(value);
	}
}
