// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public final Font font = new Font();
    public Screen screen;

    // Shows the screen and lays it out for a 320 by 240 window.
    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.init(this, 320, 240);
    }
}
