// Stand-in for Minecraft's SlabBlock.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;

public class SlabBlock extends Block {
    public static final Property<SlabType> TYPE = new Property<>("type", List.of(SlabType.values()));
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");

    /**
     * No properties declared here; Minecraft's SlabBlock declares TYPE and WATERLOGGED.
     */
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
