// Stand-in for Minecraft's HorizontalDirectionalBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Extends nothing here; Minecraft's extends Block.
 */
public abstract class HorizontalDirectionalBlock {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
}
