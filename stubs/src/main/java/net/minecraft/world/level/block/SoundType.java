// Stand-in for Minecraft's SoundType, not the real one.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType WOOD = new SoundType();
}
