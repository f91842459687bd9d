// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    private final BlockState any;

    private StateDefinition(BlockState any) {
        this.any = any;
    }

    public BlockState any() {
        return any;
    }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        /**
         * No check for repeats here; Minecraft's builder throws when a property name is added
         * twice.
         */
        public Builder<O, S> add(Property<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        public StateDefinition create(Block block) {
            Map<Property<?>, Object> values = new LinkedHashMap<>();
            properties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
            return new StateDefinition(new BlockState(block, values));
        }
    }
}
