// Stand-in for Minecraft's FeatureFlagSet, not the real one.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
