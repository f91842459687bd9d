/*
 * Checks that loading the mod through Forge fills both registries. Before loading, a registry
 * object has no value and get throws. Afterward, each of the four names under the speedblock
 * namespace gives the same block from the block registry and an item that places it.
 */
package net.norsatra.speedblock;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.norsatra.speedblock.blocks.ModBlocks;
import org.junit.jupiter.api.Test;

class SpeedBlockModTest {
    @Test
    void loadingRegistersTheFourBlocksAndTheirItems() throws Exception {
        assertThrows(NullPointerException.class, ModBlocks.JUMP_BLOCK::get);

        FMLJavaModLoadingContext.load(SpeedBlockMod.class);

        Map<String, RegistryObject<Block>> blocks = Map.of("speed_block_fast", ModBlocks.SPEED_BLOCK_FAST,
                "speed_block_medium", ModBlocks.SPEED_BLOCK_MEDIUM, "speed_block_slow", ModBlocks.SPEED_BLOCK_SLOW,
                "jump_block", ModBlocks.JUMP_BLOCK);
        blocks.forEach((name, block) -> {
            Identifier id = Identifier.fromNamespaceAndPath("speedblock", name);
            assertSame(block.get(), ForgeRegistries.BLOCKS.get(id));
            // The item, cast to BlockItem, must hold that very block instance, not just a block of
            // the same name.
            assertSame(block.get(), ((BlockItem) ForgeRegistries.ITEMS.get(id)).getBlock());
        });
    }
}
