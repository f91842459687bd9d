/*
 * A slab that launches entities. On each server-side step it adds a horizontal push along the
 * stored facing and an upward boost, plus a small pull toward the block's centre. Unless
 * forceSingleModel is on, the step also sets ACTIVE to true. Each step schedules a tick five game
 * ticks later, which clears ACTIVE once no entity is left in the area, or at once when
 * forceSingleModel is on.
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
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.norsatra.speedblock.ModConfig;

import org.jetbrains.annotations.NotNull;

public class JumpBlock extends SlabBlock {
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    private final double speedX;
    private final double speedY;

    public JumpBlock(BlockBehaviour.Properties properties, double speedX, double speedY) {
        super(properties);
        this.speedX = speedX;
        this.speedY = speedY;
        // TYPE and WATERLOGGED come from SlabBlock; all four properties must be in the state
        // definition, or setValue here throws.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(TYPE, SlabType.BOTTOM)
                .setValue(FACING, Direction.NORTH)
                .setValue(ACTIVE, false)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(TYPE, FACING, ACTIVE, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos blockpos = context.getClickedPos();
        BlockState blockstate = context.getLevel().getBlockState(blockpos);
        // Placing onto an existing jump block merges it into a double slab and resets ACTIVE,
        // keeping the facing it already had.
        if (blockstate.is(this)) {
            return blockstate.setValue(TYPE, SlabType.DOUBLE).setValue(ACTIVE, false);
        } else {
            // The hit height above the block's base picks the half: a click at y 64.7 gives 0.7,
            // above 0.5, so a top slab, as does a click on the underside of the block above (1.0).
            SlabType type = context.getClickLocation().y - blockpos.getY() > 0.5
                    ? SlabType.TOP
                    : SlabType.BOTTOM;
            return this.defaultBlockState().setValue(TYPE, type).setValue(FACING, context.getHorizontalDirection()).setValue(ACTIVE, false);
        }
    }

    @Override
    public void stepOn(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        if (level.isClientSide() || !entity.isAlive()) {
            return;
        }

        if (!ModConfig.CLIENT.forceSingleModel.get() && !state.getValue(ACTIVE)) {
            // Flag 3 updates neighbours and sends the new state to clients.
            level.setBlock(pos, state.setValue(ACTIVE, true), 3);
        }

        Direction dir = state.getValue(FACING);
        // Example: facing EAST gives step (1, 0), so with speedX 0.2 and speedY 1.0 the push is
        // (0.2, 1.0, 0.0); facing NORTH gives (0.0, 1.0, -0.2).
        Vec3 push = new Vec3(dir.getStepX() * speedX, speedY, dir.getStepZ() * speedX);
        // A fixed 0.02 nudge toward the block's centre, the same size at any distance.
        Vec3 toCenter = new Vec3((pos.getX() + 0.5) - entity.getX(), 0.0, (pos.getZ() + 0.5) - entity.getZ()).normalize().scale(0.02);
        Vec3 vel = entity.getDeltaMovement().add(push).add(toCenter);
        // Caps only upward speed: a resting entity with y velocity 0 gets 1.0 from the push, which
        // is cut to 0.7; downward values pass unchanged.
        vel = new Vec3(vel.x, Math.min(vel.y, 0.7), vel.z);
        entity.setDeltaMovement(vel);
        // Marks the motion so the server sends the new velocity to clients.
        entity.hurtMarked = true;

        super.stepOn(level, pos, state, entity);

        if (!level.isClientSide()) {
            level.scheduleTick(pos, this, 5);
        }
    }

    @Override
    public void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        if (ModConfig.CLIENT.forceSingleModel.get()) {
            if (state.getValue(ACTIVE)) {
                level.setBlock(pos, state.setValue(ACTIVE, false), 3);
            }
            return;
        }

        // One block cube widened by a quarter block on each horizontal side, with no vertical
        // growth.
        AABB area = new AABB(pos).inflate(0.25, 0.0, 0.25);
        boolean hasEntities = !level.getEntities(null, area).isEmpty();

        // While entities remain, ACTIVE stays set and no tick is rescheduled here; the next stepOn
        // call schedules another.
        if (!hasEntities && state.getValue(ACTIVE)) {
            level.setBlock(pos, state.setValue(ACTIVE, false), 3);
        }
    }
}
