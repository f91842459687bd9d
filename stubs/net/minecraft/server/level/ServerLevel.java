// Stand-in for Minecraft's ServerLevel: game time runs the scheduled block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    // As in the game, a tick already pending for the same block and position is kept and the new one dropped.
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (ticks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block)) {
            ticks.add(new ScheduledTick(pos, block, gameTime + delay));
        }
    }

    // Advances one game tick and runs the block ticks due, for blocks still in place.
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = ticks.stream().filter(t -> t.due <= gameTime).toList();
        ticks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos);
            if (state.is(t.block)) {
                t.block.tick(state, this, t.pos, random);
            }
        }
    }
}
