// Stand-in for Minecraft's GuiGraphicsExtractor, not the real one: it records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	private final List<String> drawn = new ArrayList<>();

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		drawn.add(String.format("%s %s (%dx%d) at (%d, %d): %dx%d from (%.0f, %.0f)",
				pipeline, texture, textureWidth, textureHeight, x, y, width, height, u, v));
	}

	/** (host) One line a blit, in order. */
	public List<String> drawn() {
		return drawn;
	}
}
