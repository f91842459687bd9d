package net.norsatra.speedblock;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.norsatra.speedblock.blocks.ModBlocks;

/**
 * Entry point that Forge constructs: attaches the block and item registers, the client config and
 * the config screen shown from the mods list.
 */
@Mod("speedblock")
public class SpeedBlockMod {
    public SpeedBlockMod(FMLJavaModLoadingContext context) {
        // The registers attach in the constructor; until this runs their RegistryObjects hold
        // nothing and get() throws, as SpeedBlockModTest checks.
        ModBlocks.BLOCKS.register(context.getModBusGroup());
        ModBlocks.ITEMS.register(context.getModBusGroup());
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.CLIENT, ModConfig.CLIENT_SPEC);
        // The screen it was opened from is passed on as parent, and the config screen shows it
        // again after Save.
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ModConfigScreen(parent)));
    }
}
