// Stand-in for Minecraft's Font; nothing is drawn.
package net.minecraft.client.gui;

/**
 * Has no methods, unlike the game's Font, which measures and draws text.
 */
public class Font {
}
