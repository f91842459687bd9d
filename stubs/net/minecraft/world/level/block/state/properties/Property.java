// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T> {
    private final String name;
    private final List<T> possibleValues;

    public Property(String name, List<T> possibleValues) {
        this.name = name;
        this.possibleValues = possibleValues;
    }

    /**
     * Gives only the name, whereas Minecraft's also lists the value class and possible values.
     */
    @Override
    public String toString() {
        return name;
    }

    public List<T> getPossibleValues() {
        return possibleValues;
    }
}
