/*
 * Reads the blocks at and under a cart's rail position to derive the track speed multiplier and a
 * ceiling fraction for SpeedPipeline. Rail-type multipliers come from SpeedRail blocks or the
 * high-speed rail. Ballast multipliers count up to two ballast layers beneath the rail and are
 * cached per cart in a weak map that forget clears.
 */
package com.solnoza.speed;

import com.solnoza.block.ModBlocks;
import com.solnoza.config.SolnozaConfig;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class TrackScanner {

    /**
     * Weak keys let discarded carts drop out even without forget. The synchronized wrapper
     * serialises concurrent access to the map.
     */
    private static final Map<AbstractMinecart, Ballast.Cache> BALLAST_CACHES = Collections.synchronizedMap(new WeakHashMap<>());

    private TrackScanner() {
    }

    public static BlockPos railPos(AbstractMinecart cart) {
        return cart.getCurrentBlockPosOrRailBelow();
    }

    public static double ballastMultiplier(BlockGetter level, BlockPos railPos) {
        if (level == null || railPos == null) {
            return 1.0;
        }

        BlockState firstLayer = level.getBlockState(railPos.below());
        if (!firstLayer.is(Ballast.BALLAST)) {
            return 1.0;
        }

        // The second layer is read only when the first is ballast, so a non-ballast block directly
        // under the rail means no bonus at all.
        BlockState secondLayer = level.getBlockState(railPos.below(2));
        return Ballast.multiplierForLayers(secondLayer.is(Ballast.BALLAST) ? 2 : 1);
    }

    public static double ballastMultiplier(AbstractMinecart cart, BlockGetter level, BlockPos railPos) {
        if (cart == null) {
            return ballastMultiplier(level, railPos);
        }

        // A hit occurs only when the rail position equals the last one stored for this cart. A
        // miss recomputes the value and replaces the single stored entry.
        Ballast.Cache cache = BALLAST_CACHES.computeIfAbsent(cart, key -> new Ballast.Cache());
        double cached = cache.get(railPos);
        if (!Double.isNaN(cached)) {
            return cached;
        }

        return cache.put(railPos.immutable(), ballastMultiplier(level, railPos));
    }

    public static double railTypeMultiplier(Level level, BlockPos railPos) {
        if (level == null || railPos == null) {
            return 1.0;
        }

        BlockState state = level.getBlockState(railPos);
        if (state.getBlock() instanceof SpeedRail rail) {
            double multiplier = rail.railSpeedMultiplier(level, railPos, state);
            return Double.isFinite(multiplier) && multiplier > 0d ? multiplier : 1.0;
        }

        // Checked only for blocks that do not implement SpeedRail.
        if (state.is(ModBlocks.HIGH_SPEED_RAIL)) {
            return SolnozaConfig.get().highSpeedRailMultiplier;
        }

        return 1.0;
    }

    public static double trackMultiplier(AbstractMinecart cart, Level level) {
        if (level == null) {
            return 1.0;
        }

        BlockPos pos = railPos(cart);
        double rail = railTypeMultiplier(level, pos);

        // Slowing rails win outright, so ballast cannot cancel them. Otherwise the larger of the
        // rail and ballast values applies: a rail at 1.5 over ballast at 1.2 gives 1.5.
        if (rail < 1.0) {
            return rail;
        }

        return Math.max(rail, ballastMultiplier(cart, level, pos));
    }

    public static double trackCeilingFraction(AbstractMinecart cart, Level level) {
        if (level == null) {
            return 1.0;
        }
        BlockPos pos = railPos(cart);
        // Speed-boosting rails lift the ceiling restriction. Ballast at or above the two-layer
        // multiplier uses the two-layer fraction, and any other ballast above 1.0 uses the
        // one-layer fraction.
        if (railTypeMultiplier(level, pos) > 1.0) {
            return 1.0;
        }
        double ballast = ballastMultiplier(cart, level, pos);
        SolnozaConfig cfg = SolnozaConfig.get();
        if (ballast >= cfg.ballastTwoLayersMultiplier) {
            return cfg.ballastTwoLayersCeilingFraction;
        }
        if (ballast > 1.0) {
            return cfg.ballastOneLayerCeilingFraction;
        }
        return 1.0;
    }

    /**
     * Drops the cart's cached ballast entry, so the next lookup reads the world again.
     */
    public static void forget(AbstractMinecart cart) {
        BALLAST_CACHES.remove(cart);
    }
}
