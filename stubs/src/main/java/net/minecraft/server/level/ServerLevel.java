// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

/** A server world that ticks: due block ticks, then block-entity tickers, then entities. */
public class ServerLevel extends Level {
    private final GameRules gameRules;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, Map<Block, Long>> scheduledTicks = new LinkedHashMap<>();
    private long gameTime;

    public ServerLevel(boolean minecartImprovements) {
        super(minecartImprovements);
        this.gameRules = new GameRules(minecartImprovements);
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    /** Schedules a block tick; one already pending for the same block and position stands. */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.computeIfAbsent(pos, p -> new LinkedHashMap<>()).putIfAbsent(block, gameTime + delay);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        // Due ticks run in the order their positions were first scheduled, not sorted by trigger
        // time and priority as in the game.
        List<BlockPos> due = new ArrayList<>();
        for (Map.Entry<BlockPos, Map<Block, Long>> entry : scheduledTicks.entrySet()) {
            for (Iterator<Map.Entry<Block, Long>> it = entry.getValue().entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Block, Long> tick = it.next();
                if (tick.getValue() <= gameTime) {
                    it.remove();
                    if (getBlockState(entry.getKey()).is(tick.getKey())) {
                        due.add(entry.getKey());
                    }
                }
            }
        }
        for (BlockPos pos : due) {
            getBlockState(pos).tick(this, pos, random);
        }
        // Block entities tick before entities here, whereas the game's server tick runs entities
        // first.
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
                }
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
