/*
 * Generates the blockstate, block model and item model files for three speed block tiers and a
 * jump block during data generation. registerStatesAndModels hands each registry entry to a helper
 * that builds its models, maps every block state to one of them through the variant builder, and
 * points the block item at the inactive model. Speed blocks are full cubes with one texture turned
 * per face; the ACTIVE state picks the "_on" model, and the model is turned by the facing plus 180
 * degrees. The jump block also varies its height by slab TYPE and is turned by the facing alone.
 */
package net.norsatra.speedblock.datagen;

import static net.minecraft.core.Direction.DOWN;
import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.UP;
import static net.minecraft.core.Direction.WEST;
import static net.neoforged.neoforge.client.model.generators.ModelBuilder.FaceRotation.CLOCKWISE_90;
import static net.neoforged.neoforge.client.model.generators.ModelBuilder.FaceRotation.COUNTERCLOCKWISE_90;
import static net.neoforged.neoforge.client.model.generators.ModelBuilder.FaceRotation.UPSIDE_DOWN;
import static net.neoforged.neoforge.client.model.generators.ModelBuilder.FaceRotation.ZERO;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.RegistryObject;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.norsatra.speedblock.blocks.JumpBlock;
import net.norsatra.speedblock.blocks.ModBlocks;
import net.norsatra.speedblock.blocks.SpeedBlock;

public class ModBlockStateProvider extends BlockStateProvider {


    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // Every modLoc lookup below resolves in the "speedblock" namespace, so textures must sit
        // in that mod's assets.
        super(output, "speedblock", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each helper reads properties from every state of its block, so these blocks must define
        // the SpeedBlock FACING and ACTIVE properties, or getValue throws during generation.
        slowSpeedBlockWithItem(ModBlocks.SPEED_BLOCK_SLOW);
        mediumSpeedBlockWithItem(ModBlocks.SPEED_BLOCK_MEDIUM);
        fastSpeedBlockWithItem(ModBlocks.SPEED_BLOCK_FAST);
        jumpBlockWithItem(ModBlocks.JUMP_BLOCK);
    }
    private void jumpBlockWithItem(RegistryObject<Block> blockRegistryObject) {
        // This inactive bottom-slab model is built only for the item, which has no block state to
        // choose from.
        ModelFile modelFileOff = makeJumpBlockModel(blockRegistryObject, "bottom", false);
        getVariantBuilder(blockRegistryObject.get()).forAllStates(state -> {
                    Direction dir = state.getValue(JumpBlock.FACING);
                    boolean active = state.getValue(JumpBlock.ACTIVE);
                    SlabType typeValue = state.getValue(JumpBlock.TYPE);
                    // BOTTOM has no case of its own and falls to the default. For a block path
                    // "jump_block", an active DOUBLE state gets the model "jump_block_double_on".
                    var modelFile = switch (typeValue) {
                        case DOUBLE -> makeJumpBlockModel(blockRegistryObject, "double", active);
                        case TOP -> makeJumpBlockModel(blockRegistryObject, "top", active);
                        default -> makeJumpBlockModel(blockRegistryObject, "bottom", active);
                    };

                    // No 180 degree offset is applied here. SOUTH maps to 0, WEST to 90, NORTH to
                    // 180 and EAST to 270.
                    return ConfiguredModel.builder()
                            .modelFile(modelFile)
                            .rotationY((int) dir.toYRot())
                            .build();
                });
                // The item always shows the inactive bottom slab, whatever state the block is
                // placed in.
                simpleBlockItem(blockRegistryObject.get(), modelFileOff);
            }


    /**
     * fileType sets the element's vertical span in pixels: "double" gives 0 to 16, "top" gives 8
     * to 16, and any other value gives 0 to 8. It also becomes part of the model name. withActive
     * adds "_on" to the model name and to all three texture paths.
     */
    private ModelFile makeJumpBlockModel(RegistryObject<Block> blockRegistryObject, String fileType, boolean withActive) {
        int yStart, yEnd;
        yStart = switch (fileType) {
            case "double" -> 0;
            case "top" -> 8;
            default -> 0;
        };
        yEnd = switch (fileType) {
            case "double" -> 16;
            case "top" -> 16;
            default -> 8;
        };
        if (fileType.equals("top_on")) {
            yEnd = 16;
            yStart = 8;
        }

        // The model is parented to vanilla block/block. The particle texture reuses the top
        // texture, and the up face is turned 180 degrees.
        return models().withExistingParent(blockRegistryObject.getId().getPath() + "_" + fileType + (withActive ? "_on" : ""), mcLoc("block/block"))
                .texture("top", modLoc("block/jump_block_top" + (withActive ? "_on" : "")))
                .texture("side", modLoc("block/jump_block_side" + (withActive ? "_on" : "")))
                .texture("bottom", modLoc("block/jump_block_bottom" + (withActive ? "_on" : "")))
                .texture("particle", "#top")

                .element().from(0, yStart, 0).to(16, yEnd, 16)
                .face(NORTH).texture("#side").end()
                .face(SOUTH).texture("#side").end()
                .face(EAST).texture("#side").end()
                .face(WEST).texture("#side").end()
                .face(UP).texture("#top").rotation(UPSIDE_DOWN).end()
                .face(DOWN).texture("#bottom").end()
                .end();
    }

    private void fastSpeedBlockWithItem(RegistryObject<Block> blockRegistryObject) {
        // Both models are built once, before the state loop, and every state reuses one of the
        // two.
        ModelFile modelFileOff = makeModel(blockRegistryObject, "speed_block_fast");
        ModelFile modelFileOn = makeModel(blockRegistryObject, "speed_block_fast_on");
        getVariantBuilder(blockRegistryObject.get()).forAllStates(state -> {
            Direction dir = state.getValue(SpeedBlock.FACING);
            boolean active = state.getValue(SpeedBlock.ACTIVE);

            var model = (active) ? modelFileOn : modelFileOff;
            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(((int) dir.toYRot() + 180) % 360)
                    .build();
        });
        // The item uses the off model, as it does for the other tiers.
        simpleBlockItem(blockRegistryObject.get(), modelFileOff);
    }

    private void mediumSpeedBlockWithItem(RegistryObject<Block> blockRegistryObject) {
        ModelFile modelFileOff = makeModel(blockRegistryObject, "speed_block_medium");
        ModelFile modelFileOn = makeModel(blockRegistryObject, "speed_block_medium_on");
        getVariantBuilder(blockRegistryObject.get()).forAllStates(state -> {
            Direction dir = state.getValue(SpeedBlock.FACING);
            boolean active = state.getValue(SpeedBlock.ACTIVE);
            var model = (active) ? modelFileOn : modelFileOff;
            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(((int) dir.toYRot() + 180) % 360)
                    .build();
        });
        simpleBlockItem(blockRegistryObject.get(), modelFileOff);
    }
    private void slowSpeedBlockWithItem(RegistryObject<Block> blockRegistryObject) {
        ModelFile modelFileOff = makeModel(blockRegistryObject, "speed_block_slow");
        ModelFile modelFileOn = makeModel(blockRegistryObject, "speed_block_slow_on");
        getVariantBuilder(blockRegistryObject.get()).forAllStates(state -> {
            Direction dir = state.getValue(SpeedBlock.FACING);
            boolean active = state.getValue(SpeedBlock.ACTIVE);
            var model = active ? modelFileOn : modelFileOff;
            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(((int) dir.toYRot() + 180) % 360)
                    .build();
        });
        simpleBlockItem(blockRegistryObject.get(), modelFileOff);
    }

    /**
     * name is used both for the texture path "block/<name>" and as the model name's suffix after
     * the block path, so each tier's on and off models get distinct files. A single texture covers
     * every face. North is turned 180 degrees, east 90 degrees clockwise and west 90 degrees
     * counterclockwise, while south, up and down stay unrotated.
     */
    private ModelFile makeModel(RegistryObject<Block> blockRegistryObject, String name) {
        return models().withExistingParent(blockRegistryObject.getId().getPath() + "_" + name, mcLoc("block/block"))
                .texture("all", modLoc("block/" + name))
                .texture("particle", "#all")
                .element()
                .from(0, 0, 0)
                .to(16, 16, 16)
                .face(NORTH).texture("#all").rotation(UPSIDE_DOWN).end()
                .face(SOUTH).texture("#all").rotation(ZERO).end()
                .face(EAST).texture("#all").rotation(CLOCKWISE_90).end()
                .face(WEST).texture("#all").rotation(COUNTERCLOCKWISE_90).end()
                .face(UP).texture("#all").rotation(ZERO).end()
                .face(DOWN).texture("#all").rotation(ZERO).end()
                .end();
    }
}
