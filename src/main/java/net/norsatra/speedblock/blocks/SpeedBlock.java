/*
 * A full block that speeds entities along its facing. Each server-side step adds a fixed
 * horizontal push and a small pull toward the centre, caps upward speed, and sets ACTIVE unless
 * forceSingleModel is on. Scheduled ticks repeat every five game ticks while any entity overlaps
 * the area, and clear ACTIVE once it is empty, or at once under forceSingleModel.
 */
package net.norsatra.speedblock.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.norsatra.speedblock.ModConfig;

public class SpeedBlock extends Block {
    public static final Property<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    private final double speed;

    public SpeedBlock(BlockBehaviour.Properties properties, double speed) {
        super(properties);
        this.speed = speed;
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ACTIVE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the direction the placing player looks horizontally, so entities are pushed the
        // way the placer was facing.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(ACTIVE, false);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (level.isClientSide()) return;

        if (!ModConfig.CLIENT.forceSingleModel.get() && !state.getValue(ACTIVE)) {
            level.setBlock(pos, state.setValue(ACTIVE, true), 3);
        }

        Direction dir = state.getValue(FACING);
        // Example: speed 0.2 facing NORTH gives step z of -1, so (0, 0, -0.2) is added on every
        // step call.
        Vec3 push = new Vec3(dir.getStepX() * speed, 0, dir.getStepZ() * speed);

        double cx = pos.getX() + 0.5;
        double cz = pos.getZ() + 0.5;
        Vec3 toCenter = new Vec3(cx - entity.getX(), 0, cz - entity.getZ());

        // On centre doucement sans exploser en vol
        if (toCenter.lengthSqr() > 0.0001) {
            // Offsets of 0.01 blocks or less (squared 0.0001) skip normalising and are added raw,
            // so an entity near the centre gets almost no pull.
            toCenter = toCenter.normalize().scale(0.02);
        }

        Vec3 vel = entity.getDeltaMovement().add(push).add(toCenter);
        // Upward speed is capped at 0.1; falling speed is left unchanged.
        vel = new Vec3(vel.x, Math.min(vel.y, 0.1), vel.z);
        entity.setDeltaMovement(vel);
        entity.hurtMarked = true;

        super.stepOn(level, pos, state, entity);

        if (!level.isClientSide()) {
            level.scheduleTick(pos, this, 5);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (ModConfig.CLIENT.forceSingleModel.get()) {
            if (state.getValue(ACTIVE)) {
                level.setBlock(pos, state.setValue(ACTIVE, false), 3);
            }
            return;
        }

        // The cube is widened a quarter block horizontally and a tenth vertically, which reaches
        // entities standing on top.
        AABB area = new AABB(pos).inflate(0.25, 0.1, 0.25);
        boolean hasEntities = !level.getEntities(null, area).isEmpty();

        if (!hasEntities && state.getValue(ACTIVE)) {
            level.setBlock(pos, state.setValue(ACTIVE, false), 3);
        } else if (hasEntities) {
            // Keeps polling every five ticks while anything is in range, so ACTIVE clears within
            // five ticks after the last entity leaves.
            level.scheduleTick(pos, this, 5);
        }
    }
}
