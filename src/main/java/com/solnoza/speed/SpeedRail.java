/*
 * Rail blocks report a per-position speed multiplier here. TrackScanner treats non-positive or
 * non-finite values as 1.0.
 */
package com.solnoza.speed;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface SpeedRail {
    double railSpeedMultiplier(Level level, BlockPos pos, BlockState state);
}
