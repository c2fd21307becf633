// Stand-in for Minecraft's RenderPipeline, not the real one: only its name.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
	private final String location;

	public RenderPipeline(String location) {
		this.location = location;
	}

	@Override
	public String toString() {
		return location;
	}
}
