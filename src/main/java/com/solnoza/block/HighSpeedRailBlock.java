/*
 * A powered-rail subtype used for the high-speed rail, with two static helpers. One lets this rail
 * and the copper powered rail pass checks written for the vanilla powered rail. The other reports
 * whether a cart is riding a high-speed rail. The two public constants are tuning values for
 * callers.
 */
package com.solnoza.block;

import com.solnoza.rails.ModRails;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HighSpeedRailBlock extends PoweredRailBlock {
    public static final double SPEED_MULTIPLIER = 20.0D;
    public static final double EXTRA_BOOST = 0.24D;

    public HighSpeedRailBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * block arrives as Object and is cast. An exact match wins first, and only a query against
     * Blocks.POWERED_RAIL is widened. For example, a copper powered rail state tested against
     * POWERED_RAIL gives true, but tested against ACTIVATOR_RAIL gives false.
     */
    public static boolean isPoweredRailLike(final BlockState state, final Object block) {
        if (state.is((Block) block)) return true;
        if (block != Blocks.POWERED_RAIL) return false;
        return state.is(ModBlocks.HIGH_SPEED_RAIL) || state.is(ModRails.COPPER_POWERED_RAIL);
    }

    public static boolean isOnHighSpeedRail(final AbstractMinecart cart, final Level level) {
        if (level == null) return false;
        // The null-level guard comes first. getCurrentBlockPosOrRailBelow finds the rail the cart
        // sits on or just above.
        final BlockState state = level.getBlockState(cart.getCurrentBlockPosOrRailBelow());
        if (state.is(ModBlocks.HIGH_SPEED_RAIL)) return true;
        // Fallback: check the block one below the cart's position
        final BlockState below = level.getBlockState(BlockPos.containing(cart.getX(), cart.getY() - 1.0D, cart.getZ()));
        return below.is(ModBlocks.HIGH_SPEED_RAIL);
    }
}
