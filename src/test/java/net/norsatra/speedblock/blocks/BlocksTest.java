/*
 * Exercises the speed and jump blocks in the stub server world. Each test places a block at one
 * position from a click height and a facing, lets an entity step on it, then advances game ticks
 * to see how the scheduled block tick sets or clears ACTIVE. Velocity, the hurtMarked flag and the
 * stored state show what the blocks did. The client-side, dead-entity and forceSingleModel cases
 * check that nothing changes where the blocks must stay idle.
 */
package net.norsatra.speedblock.blocks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.norsatra.speedblock.ModConfig;
import net.norsatra.speedblock.SpeedBlockMod;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Every test uses this one position, so click heights are measured against its bottom at y 64:
     * 64.2 and 64.3 fall in the lower half, 64.7 and 65.0 in the upper.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static Block jump;
    /**
     * A fresh level for each test, because JUnit makes a new instance per test method, so
     * scheduled ticks and blocks never carry over.
     */
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(SpeedBlockMod.class);
        // Read only after loading, since before then the registry object has no value.
        jump = ModBlocks.JUMP_BLOCK.get();
    }

    @BeforeEach
    void settingOff() {
        // The config value is static and shared with the other tests, so each test starts with it
        // off.
        ModConfig.CLIENT.forceSingleModel.set(false);
    }

    /**
     * Reads the state back from the level rather than from the call, so a merged slab is seen as
     * it was stored.
     */
    private static BlockState place(Level level, Block block, double clickY, Direction facing) {
        level.setBlock(POS, block.getStateForPlacement(new BlockPlaceContext(level, POS, new Vec3(0.5, clickY, 0.5), facing)), 3);
        return level.getBlockState(POS);
    }

    private static Entity step(Level level, Entity entity) {
        // Added first because Level.getEntities only reports entities that were added and are
        // still alive.
        level.addFreshEntity(entity);
        BlockState state = level.getBlockState(POS);
        state.getBlock().stepOn(level, POS, state, entity);
        return entity;
    }

    /**
     * Each game tick runs the block ticks that have fallen due, then ACTIVE is read at POS.
     */
    private static boolean activeAfter(ServerLevel level, int ticks, BooleanProperty active) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        return level.getBlockState(POS).getValue(active);
    }

    private static void assertVelocity(double x, double y, double z, Entity entity) {
        Vec3 v = entity.getDeltaMovement();
        // A tolerance of 1e-9 because sums such as 0.05 + 0.02 are not exact in binary floating
        // point.
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.x, v.y, v.z}, 1e-9);
    }

    @Test
    void speedBlocksPushAlongFacingAndClearActiveOnceTheEntityLeft() {
        Map.of(ModBlocks.SPEED_BLOCK_FAST.get(), 0.2, ModBlocks.SPEED_BLOCK_MEDIUM.get(), 0.1, ModBlocks.SPEED_BLOCK_SLOW.get(), 0.05).forEach((block, speed) -> {
            // Each block gets its own level so that ticks queued by one cannot act on the next.
            ServerLevel level = new ServerLevel();
            assertEquals(Direction.EAST, place(level, block, 64.5, Direction.EAST).getValue(SpeedBlock.FACING));
            Entity entity = new Entity(0.2, 65, 0.5);
            entity.setDeltaMovement(new Vec3(0, 0.5, 0));
            // The entity stands 0.3 west of centre with an upward speed of 0.5; the fast block
            // facing east gives x 0.2 + 0.02 = 0.22 and y 0.1. The extra 0.02 appears only off
            // centre, as the centre test shows.
            assertVelocity(speed + 0.02, 0.1, 0, step(level, entity));
            assertTrue(entity.hurtMarked);
            // The tick polls again while the entity stays, and clears ACTIVE once it has left.
            assertTrue(activeAfter(level, 10, SpeedBlock.ACTIVE));
            // At 10, 65, 10 its box is far from the block, so the next poll finds nobody.
            entity.setPos(10, 65, 10);
            assertFalse(activeAfter(level, 5, SpeedBlock.ACTIVE));
        });
    }

    @Test
    void jumpBlockLaunchesAndItsTickQueuesNoOther() {
        place(level, jump, 64.2, Direction.EAST);
        Entity entity = step(level, new Entity(0.2, 64.5, 0.5));
        // From rest, 0.3 west of centre on a jump block facing east: x is 0.22, as on the fast
        // block, and y is 0.7.
        assertVelocity(0.22, 0.7, 0, entity);
        assertTrue(entity.hurtMarked);
        assertTrue(activeAfter(level, 5, JumpBlock.ACTIVE));
        entity.setPos(10, 65, 10);
        // The first tick ran while the entity was still there and kept ACTIVE, but it queued no
        // further tick, so ACTIVE is still set 20 ticks after the entity left.
        assertTrue(activeAfter(level, 20, JumpBlock.ACTIVE));

        // A second step queues a fresh tick; this one runs after the entity has gone and clears
        // ACTIVE.
        entity.setPos(0.2, 64.5, 0.5);
        step(level, entity);
        entity.setPos(10, 65, 10);
        assertFalse(activeAfter(level, 5, JumpBlock.ACTIVE));
    }

    @Test
    void jumpSlabHalfFollowsTheClickHeightAndMergesIntoADoubleSlab() {
        // A click at 64.7, or at the very top at 65.0, gives the top half; 64.3 gives the bottom.
        // Each top case uses its own empty level.
        assertEquals(SlabType.TOP, place(new ServerLevel(), jump, 64.7, Direction.EAST).getValue(JumpBlock.TYPE));
        assertEquals(SlabType.TOP, place(new ServerLevel(), jump, 65.0, Direction.EAST).getValue(JumpBlock.TYPE));
        BlockState bottom = place(level, jump, 64.3, Direction.SOUTH);
        assertEquals(SlabType.BOTTOM, bottom.getValue(JumpBlock.TYPE));

        // ACTIVE is set before merging to show that the double slab starts inactive.
        level.setBlock(POS, bottom.setValue(JumpBlock.ACTIVE, true), 3);
        // Placing the same block into a bottom slab gives a double slab that keeps the first
        // facing, SOUTH, not the new WEST.
        BlockState merged = place(level, jump, 64.5, Direction.WEST);
        assertEquals(SlabType.DOUBLE, merged.getValue(JumpBlock.TYPE));
        assertEquals(Direction.SOUTH, merged.getValue(JumpBlock.FACING));
        assertFalse(merged.getValue(JumpBlock.ACTIVE));
    }

    @Test
    void entityOverTheJumpBlockCentreGetsAFiniteVelocity() {
        place(level, jump, 64.2, Direction.NORTH);
        // At the exact centre there is no offset, yet the velocity must still be plain numbers
        // rather than NaN; only the north push remains, giving z -0.2 and y 0.7.
        assertVelocity(0, 0.7, -0.2, step(level, new Entity(0.5, 64.5, 0.5)));
    }

    @Test
    void clientSideAndDeadEntitiesChangeNothing() {
        // A level built with true is client side, and its scheduleTick does nothing.
        Level client = new Level(true);
        Entity dead = new Entity(0.2, 64.5, 0.5);
        dead.discard();
        for (Block block : List.of(ModBlocks.SPEED_BLOCK_FAST.get(), jump)) {
            BlockState placed = place(client, block, 64.2, Direction.EAST);
            assertVelocity(0, 0, 0, step(client, new Entity(0.2, 64.5, 0.5)));
            // assertSame proves nothing was written, since a changed state would be a new object.
            assertSame(placed, client.getBlockState(POS));
        }
        BlockState placed = place(level, jump, 64.2, Direction.EAST);
        // The discarded entity is added by step, but getEntities skips it; velocity and state stay
        // as they were.
        assertVelocity(0, 0, 0, step(level, dead));
        assertSame(placed, level.getBlockState(POS));
    }

    @Test
    void forceSingleModelKeepsBothBlocksInactive() {
        // Set after the BeforeEach reset, so it holds for this test only.
        ModConfig.CLIENT.forceSingleModel.set(true);
        Map.of(ModBlocks.SPEED_BLOCK_FAST.get(), SpeedBlock.ACTIVE, jump, JumpBlock.ACTIVE).forEach((block, active) -> {
            ServerLevel level = new ServerLevel();
            place(level, block, 64.2, Direction.EAST);
            Entity entity = step(level, new Entity(0.2, 64.5, 0.5));
            assertFalse(level.getBlockState(POS).getValue(active));
            // A leftover ACTIVE is reset by the tick, even while the entity stays.
            level.setBlock(POS, level.getBlockState(POS).setValue(active, true), 3);
            // Stepping again queues the tick that does the reset, because setting ACTIVE through
            // setBlock queues nothing.
            step(level, entity);
            assertFalse(activeAfter(level, 5, active));
        });
    }
}
