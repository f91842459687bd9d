// The example: plays the host (loader, server world, mods list) and prints what the mod does.
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.norsatra.speedblock.ModConfig;
import net.norsatra.speedblock.SpeedBlockMod;
import net.norsatra.speedblock.blocks.ModBlocks;

public class SpeedBlockExample {
    static final ServerLevel LEVEL = new ServerLevel();
    static final Entity ENTITY = new Entity(0, 0, 0);

    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.load(SpeedBlockMod.class);
        ForgeRegistries.BLOCKS.keySet().forEach(id -> System.out.println("block " + id));
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item " + id + " places its block: "
                + (((BlockItem) item).getBlock() == ForgeRegistries.BLOCKS.get(id))));
        LEVEL.addFreshEntity(ENTITY);

        BlockPos speed = new BlockPos(0, 64, 0);
        place(ModBlocks.SPEED_BLOCK_FAST.get(), speed, 64.5, Direction.EAST);
        stepAndLeave(speed, 65);

        BlockPos jump = new BlockPos(2, 64, 0);
        place(ModBlocks.JUMP_BLOCK.get(), jump, 64.7, Direction.EAST);
        place(ModBlocks.JUMP_BLOCK.get(), jump, 65, Direction.NORTH);
        stepAndLeave(jump, 65);

        Minecraft minecraft = new Minecraft();
        Screen modsList = new Screen(Component.translatable("fml.menu.mods.title")) {
        };
        minecraft.setScreen(modsList);
        minecraft.setScreen(context.getExtensionPoint(ConfigScreenFactory.class).screenFunction().apply(minecraft, modsList));
        Checkbox checkbox = (Checkbox) minecraft.screen.children().get(0);
        System.out.println("config screen: checkbox shows " + checkbox.selected() + "; pressing it and Save");
        checkbox.onPress();
        minecraft.screen.children().get(1).onPress();
        System.out.println("forceSingleModel " + ModConfig.CLIENT.forceSingleModel.get() + ", mods list current again: " + (minecraft.screen == modsList));
        stepAndLeave(speed, 65);
    }

    static void place(Block block, BlockPos pos, double clickY, Direction facing) {
        LEVEL.setBlock(pos, block.getStateForPlacement(new BlockPlaceContext(LEVEL, pos, new Vec3(pos.getX() + 0.5, clickY, 0.5), facing)), 3);
        System.out.println("placed at click height " + clickY + " facing " + facing + ": " + LEVEL.getBlockState(pos));
    }

    // The entity steps on the block from rest, west of its centre, leaves, and 5 ticks pass.
    static void stepAndLeave(BlockPos pos, double y) {
        ENTITY.setPos(pos.getX() + 0.2, y, 0.5);
        ENTITY.setDeltaMovement(new Vec3(0, 0, 0));
        BlockState state = LEVEL.getBlockState(pos);
        state.getBlock().stepOn(LEVEL, pos, state, ENTITY);
        Vec3 v = ENTITY.getDeltaMovement();
        System.out.printf("stepped on: velocity x %.3f, y %.3f, z %.3f; %s%n", v.x, v.y, v.z, LEVEL.getBlockState(pos));
        ENTITY.setPos(10, 65, 10);
        for (int i = 0; i < 5; i++) {
            LEVEL.tick();
        }
        System.out.println("5 ticks after it left: " + LEVEL.getBlockState(pos));
    }
}
