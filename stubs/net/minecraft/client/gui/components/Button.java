// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    private Button(OnPress onPress) {
        this.onPress = onPress;
    }

    /**
     * Drops the message, which Minecraft's Button shows as its label.
     */
    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(onPress);
    }

    @Override
    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(OnPress onPress) {
        public Builder bounds(int x, int y, int width, int height) {
            return this;
        }

        public Button build() {
            return new Button(onPress);
        }
    }
}
