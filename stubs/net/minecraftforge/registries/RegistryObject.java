// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import net.minecraft.resources.Identifier;

public final class RegistryObject<T> {
    final Identifier id;
    Object value;

    RegistryObject(Identifier id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
