// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record BlockPlaceContext(Level getLevel, BlockPos getClickedPos, Vec3 getClickLocation, Direction getHorizontalDirection) {
}
