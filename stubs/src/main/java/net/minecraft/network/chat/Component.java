// Stand-in for Minecraft's Component, not the real one: a translation key, untranslated.
package net.minecraft.network.chat;

public record Component(String key) {
	public static Component translatable(String key) {
		return new Component(key);
	}
}
