// Stand-in for Forge's FMLJavaModLoadingContext, and the loader's part (load).
package net.minecraftforge.fml.javafmlmod;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLJavaModLoadingContext {
    private final BusGroup modBusGroup = new BusGroup();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * Plays the loader's part, which Forge does not expose: it builds the mod through a public
     * constructor taking the context, then fills blocks before items.
     */
    public static FMLJavaModLoadingContext load(Class<?> modClass) throws ReflectiveOperationException {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        context.modBusGroup.postRegister(ForgeRegistries.BLOCKS);
        context.modBusGroup.postRegister(ForgeRegistries.ITEMS);
        return context;
    }

    public BusGroup getModBusGroup() {
        return modBusGroup;
    }

    /**
     * Marks the spec loaded at once, so its values are readable now, whereas Forge reads the
     * config file later.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.acceptConfig();
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(extensionPoints.get(point).get());
    }
}
