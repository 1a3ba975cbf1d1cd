/*
 * A powered rail that reports a fixed speed multiplier through SpeedRail. TrackScanner therefore
 * scales carts on it to 80 percent.
 */
package com.solnoza.rails;

import com.solnoza.speed.SpeedRail;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CopperPoweredRailBlock extends PoweredRailBlock implements SpeedRail {

    /**
     * This value is below 1, so trackMultiplier returns it directly and ignores any ballast bonus
     * underneath.
     */
    public static final double SPEED_MULTIPLIER = 0.8;

    public CopperPoweredRailBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public double railSpeedMultiplier(Level level, BlockPos pos, BlockState state) {
        return SPEED_MULTIPLIER;
    }
}
