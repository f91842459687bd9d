// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public final class BlockStateProperties {
    /**
     * Allows every Direction, unlike Minecraft's, which allows only the four horizontal ones.
     */
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", List.of(Direction.values()));
}
