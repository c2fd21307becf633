// Stand-in for Minecraft's BlockBehaviour, not the real one.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	/** The stand-in neither draws, sounds nor mines blocks, so it reads none of these. */
	public static class Properties {
		public static Properties of() {
			return new Properties();
		}

		/**
		 * Ignores the id, so none is required; Minecraft's blocks fail to build without one.
		 */
		public Properties setId(ResourceKey<Block> id) {
			return this;
		}

		public Properties mapColor(MapColor color) {
			return this;
		}

		public Properties strength(float strength) {
			return this;
		}

		public Properties sound(SoundType sound) {
			return this;
		}
	}
}
