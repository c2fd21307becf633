// Stand-in for Minecraft's ValueInput, not the real one: reads a ValueOutput's map.
package net.minecraft.world.level.storage;

import java.util.Map;

public class ValueInput {
	private final Map<String, Object> values;

	/** (host) Reads back what was saved, as loading a chunk does. */
	public ValueInput(ValueOutput saved) {
		this.values = Map.copyOf(saved.values);
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return values.get(key) instanceof Boolean value ? value : fallback;
	}

	public int getIntOr(String key, int fallback) {
		return values.get(key) instanceof Integer value ? value : fallback;
	}

	public String getStringOr(String key, String fallback) {
		return values.get(key) instanceof String value ? value : fallback;
	}
}
