// Stand-in for Minecraft's Checkbox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
    private boolean selected;

    private Checkbox(boolean selected) {
        this.selected = selected;
    }

    /**
     * Drops the message and font, which Minecraft's Checkbox uses for its label.
     */
    public static Builder builder(Component message, Font font) {
        return new Builder(false);
    }

    public boolean selected() {
        return selected;
    }

    @Override
    public void onPress() {
        selected = !selected;
    }

    public record Builder(boolean selected) {
        public Builder selected(boolean selected) {
            return new Builder(selected);
        }

        public Builder pos(int x, int y) {
            return this;
        }

        public Checkbox build() {
            return new Checkbox(selected);
        }
    }
}
