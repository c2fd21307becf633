// Stand-in for Minecraft's MapColor, not the real one.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor WOOD = new MapColor();
}
