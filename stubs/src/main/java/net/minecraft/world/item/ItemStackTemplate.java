// Stand-in for Minecraft's ItemStackTemplate, not the real one.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count) {
}
