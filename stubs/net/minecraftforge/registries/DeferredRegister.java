// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final Map<Identifier, T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<Identifier, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<Identifier, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Has no duplicate check, so a repeated name silently overwrites the earlier value at
     * registration, where Forge throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(Identifier.fromNamespaceAndPath(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(BusGroup bus) {
        bus.addRegisterListener(target -> {
            if (target == registry) {
                entries.forEach((object, supplier) -> {
                    T value = supplier.get();
                    object.value = value;
                    registry.put(object.id, value);
                });
            }
        });
    }
}
