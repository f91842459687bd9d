// Stand-in for Minecraft's BlockState: a block's property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(declared(property));
    }

    // As in the game, a property the block did not declare can be neither read nor set.
    public <T> BlockState setValue(Property<T> property, T value) {
        // Builds a new object on each call, while Minecraft returns the one shared state for those
        // values, so identity checks differ.
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(declared(property), value);
        return new BlockState(block, changed);
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    private Property<?> declared(Property<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Property " + property + " is not declared by " + block);
        }
        return property;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
