// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.redstone.Orientation;

public abstract class BaseRailBlock extends Block {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    protected BaseRailBlock(boolean isStraight, Properties properties) {
        super(properties);
    }

    public abstract Property<RailShape> getShapeProperty();

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Unlike Minecraft, placing the rail does not turn it to join neighbouring rails.
        if (!oldState.is(state.getBlock()) && !level.isClientSide()) {
            updateState(state, level, pos, this);
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
            Orientation orientation, boolean movedByPiston) {
        if (!level.isClientSide()) {
            // The rail never pops off when the block below stops holding it, as it does in
            // Minecraft.
            updateState(state, level, pos, neighborBlock);
        }
    }

    protected void updateState(BlockState state, Level level, BlockPos pos, Block neighborBlock) {
    }

    protected RailShape rotate(RailShape shape, Rotation rotation) {
        return shape.map(rotation::rotate);
    }

    protected RailShape mirror(RailShape shape, Mirror mirror) {
        return shape.map(mirror::mirror);
    }
}
