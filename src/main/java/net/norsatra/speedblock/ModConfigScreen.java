/*
 * Shows one checkbox tied to the client config's forceSingleModel option, plus a save button. The
 * checkbox starts from the stored value. Save writes the value back and returns to the parent
 * screen, while closing any other way returns without writing.
 */
package net.norsatra.speedblock;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {
    private final Screen parent;
    private Checkbox forceSingleModelCheckbox;

    protected ModConfigScreen(Screen parent) {
        super(Component.translatable("title.speedblock.config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Placed 50 pixels left of centre and a quarter of the way down. It is rebuilt on every
        // init, so a resize reloads the stored value and drops unsaved toggles.
        this.forceSingleModelCheckbox = Checkbox.builder(Component.translatable("speedblock.configs.forceSingleModel"), this.font)
                .selected(ModConfig.CLIENT.forceSingleModel.get())
                .pos(this.width / 2 - 50, this.height / 4)
                .build();

        this.addRenderableWidget(this.forceSingleModelCheckbox);

        this.addRenderableWidget(Button.builder(Component.translatable("button.speedblock.save"), button -> {
            applyChanges();
            this.minecraft.setScreen(parent);
        }).bounds(this.width / 2 - 100, this.height - 40, 200, 20).build());
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(parent);
    }

    private void applyChanges() {
        ModConfig.CLIENT.forceSingleModel.set(this.forceSingleModelCheckbox.selected());
    }
}
