/*
 * Keeps a horizontal FACING and a redstone POWERED flag in the block state and passes cart
 * handling to StationBlockEntity. POWERED is set at placement and then re-read on each neighbour
 * change. Only the server ticks the block entity, through StationBlockEntity.serverTick.
 */
package com.solnoza.station;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.redstone.Orientation;

import org.jspecify.annotations.Nullable;

/**
 * Station: faces the way its placer looked. Unpowered it holds the carts in its cells,
 * powered it launches them along its facing; comparators read 15 while it holds a cart.
 */
public class StationBlock extends BaseEntityBlock {
	public static final MapCodec<StationBlock> CODEC = simpleCodec(StationBlock::new);
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

	public StationBlock(Properties properties) {
		super(properties);
		// Placement overrides both values, so these defaults only matter where a state is built
		// without getStateForPlacement.
		registerDefaultState(this.stateDefinition.any()
				.setValue(FACING, Direction.NORTH)
				.setValue(POWERED, false));
	}

	@Override
	protected MapCodec<StationBlock> codec() {
		return CODEC;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, POWERED);
	}

	@Override
	public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
		// Reading the signal at placement stops a station set beside a source that is already
		// powered from staying unpowered until some neighbour changes.
		return defaultBlockState()
				.setValue(FACING, context.getHorizontalDirection())
				.setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
			@Nullable Orientation orientation, boolean movedByPiston) {
		// hasNeighborSignal is true when power reaches the block through any of its faces, so a
		// signal from any side counts.
		boolean powered = level.hasNeighborSignal(pos);
		if (state.getValue(POWERED) != powered) {
			// The state is written only when the flag flips, and only with UPDATE_CLIENTS, which
			// sends the change to clients without notifying neighbours.
			level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
		}
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new StationBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> type) {
		// Clients get no ticker, and createTickerHelper also gives null when type is not the
		// station block entity type.
		return level.isClientSide() ? null
				: createTickerHelper(type, ModStation.STATION_BLOCK_ENTITY, StationBlockEntity::serverTick);
	}

	@Override
	protected boolean hasAnalogOutputSignal(BlockState state) {
		return true;
	}

	@Override
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) {
		// The instanceof check gives 0 when the block entity is missing or of another class.
		return level.getBlockEntity(pos) instanceof StationBlockEntity station && station.isHolding() ? 15 : 0;
	}
}
