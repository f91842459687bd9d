/*
 * Declares the mod's four blocks, and a matching block item for each, through Forge deferred
 * registers under the speedblock namespace. The registers only take effect once attached to a mod
 * event bus. Each entry passes its id twice, once to the register and once to setId, so the two
 * names must agree.
 */
package net.norsatra.speedblock.blocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "speedblock");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "speedblock");

    /**
     * The three speed blocks share iron block properties and differ only in the push added per
     * step: 0.2, 0.1 and 0.05.
     */
    public static final RegistryObject<Block> SPEED_BLOCK_FAST = registerBlock("speed_block_fast",
            () -> new SpeedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("speedblock", "speed_block_fast")))
                    .requiresCorrectToolForDrops(), 0.2));

    public static final RegistryObject<Block> SPEED_BLOCK_MEDIUM = registerBlock("speed_block_medium",
            () -> new SpeedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("speedblock", "speed_block_medium")))
                    .requiresCorrectToolForDrops(), 0.1));

    public static final RegistryObject<Block> SPEED_BLOCK_SLOW = registerBlock("speed_block_slow",
            () -> new SpeedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("speedblock", "speed_block_slow")))
                    .requiresCorrectToolForDrops(), 0.05));

    /**
     * Sets 0.2 horizontal and 1.0 vertical speed; JumpBlock caps the resulting upward velocity at
     * 0.7.
     */
    public static final RegistryObject<Block> JUMP_BLOCK = registerBlock("jump_block",
            () -> new JumpBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("speedblock", "jump_block")))
                    .requiresCorrectToolForDrops(), 0.2, 1.0));

    /**
     * Suppliers run lazily at registration, so no block is built while this class initialises; the
     * returned handle lets the fields reach the block later.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs only when the item supplier is called; Forge registers blocks before
        // items, so the block exists by then.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("speedblock", name)))));
    }
}
