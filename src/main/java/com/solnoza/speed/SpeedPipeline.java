/*
 * Computes a minecart's maximum speed by multiplying the vanilla base by the cart-tier and track
 * multipliers, then clamping the product. The clamp starts from the global configured limit,
 * lowers it to a tiered cart's own positive limit, and scales it by a track ceiling fraction
 * strictly between 0 and 1. The cap never falls below the vanilla base.
 */
package com.solnoza.speed;

import com.solnoza.config.SolnozaConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

public final class SpeedPipeline {

    private SpeedPipeline() {
    }

    public static double maxSpeedFor(AbstractMinecart cart, ServerLevel level, double vanillaBase) {
        if (cart == null || !Double.isFinite(vanillaBase)) {
            return vanillaBase;
        }
        double speed = vanillaBase
                * cartTierMultiplier(cart)
                * TrackScanner.trackMultiplier(cart, cart.level());
        return clamp(speed, vanillaBase, cart, TrackScanner.trackCeilingFraction(cart, cart.level()));
    }

    public static double cartTierMultiplier(AbstractMinecart cart) {
        if (cart instanceof TieredMinecart tiered) {
            double multiplier = tiered.speedMultiplier();
            // Non-finite, zero or negative multipliers fall back to 1.0, so a tier cannot zero out
            // or invert the speed.
            if (Double.isFinite(multiplier) && multiplier > 0d) {
                return multiplier;
            }
        }
        return 1.0;
    }

    public static double clamp(double speed, double vanillaBase) {
        return clamp(speed, vanillaBase, null);
    }

    public static double clamp(double speed, double vanillaBase, AbstractMinecart cart) {
        return clamp(speed, vanillaBase, cart, 1.0);
    }

    public static double clamp(double speed, double vanillaBase,
                               AbstractMinecart cart, double ceilingFraction) {
        double global = SolnozaConfig.get().maxBlocksPerTick;

        double cap = global;
        if (cart instanceof TieredMinecart tiered) {
            double tierCap = tiered.maxBlocksPerTick();
            if (Double.isFinite(tierCap) && tierCap > 0d) {
                cap = Math.min(tierCap, global);
            }
        }
        if (Double.isFinite(ceilingFraction) && ceilingFraction > 0d && ceilingFraction < 1d) {
            cap *= ceilingFraction;
        }

        // Example: base 0.4, speed 1.2, global 1.0, tier cap 0.8, fraction 0.25. The cap becomes
        // 0.2, is raised back to the base 0.4, and the result is 0.4. A speed below the base
        // passes through unchanged.
        return Math.min(speed, Math.max(cap, vanillaBase));
    }
}
