// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registries {
    public static final ResourceKey<?> BLOCK = new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", "block"));
    public static final ResourceKey<?> ITEM = new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", "item"));
}
