// Stand-in for Minecraft's RandomSource; nothing draws from it.
package net.minecraft.util;

public class RandomSource {
}
