/*
 * Opens the config screen the way the mods list does, through the factory registered when the mod
 * loads. It checks that the checkbox starts from the stored forceSingleModel value and that
 * pressing the checkbox alone changes nothing stored. Pressing the second widget then saves the
 * toggled value and shows the mods list again.
 */
package net.norsatra.speedblock;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;

class ModConfigScreenTest {
    @Test
    void screenFromTheModsListSavesTheCheckboxAndReturnsToIt() throws Exception {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.load(SpeedBlockMod.class);
        ModConfig.CLIENT.forceSingleModel.set(true);
        Minecraft minecraft = new Minecraft();
        Screen modsList = new Screen(Component.translatable("fml.menu.mods.title")) {
        };
        minecraft.setScreen(modsList);
        minecraft.setScreen(context.getExtensionPoint(ConfigScreenFactory.class).screenFunction().apply(minecraft, modsList));
        // Relies on the checkbox being the first widget added and the saving button the second.
        Checkbox checkbox = (Checkbox) minecraft.screen.children().get(0);
        assertTrue(checkbox.selected());

        checkbox.onPress();
        assertTrue(ModConfig.CLIENT.forceSingleModel.get());
        minecraft.screen.children().get(1).onPress();
        assertFalse(ModConfig.CLIENT.forceSingleModel.get());
        assertSame(modsList, minecraft.screen);
    }
}
