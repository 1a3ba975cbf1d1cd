/*
 * Defines the ballast block tag and maps the number of ballast layers under a rail to a configured
 * speed multiplier. Cache remembers one rail position and its multiplier, so repeated lookups on
 * the same block skip the world reads.
 */
package com.solnoza.speed;

import com.solnoza.config.SolnozaConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class Ballast {

    public static final TagKey<Block> BALLAST = TagKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("solnoza", "ballast")
    );

    public static final int MAX_LAYERS = 2;

    private Ballast() {
    }

    /**
     * Two or more layers use the two-layer value and exactly one layer uses the one-layer value.
     * Zero or negative counts give 1.0.
     */
    public static double multiplierForLayers(int layers) {
        SolnozaConfig config = SolnozaConfig.get();

        if (layers >= MAX_LAYERS) {
            return config.ballastTwoLayersMultiplier;
        }
        if (layers == 1) {
            return config.ballastOneLayerMultiplier;
        }
        return 1.0;
    }

    public static final class Cache {
        private long pos = Long.MIN_VALUE;
        private double multiplier = 1.0;
        private boolean valid;

        public double get(BlockPos railPos) {
            // NaN signals a miss, covering a cache that was never filled, one that was
            // invalidated, and a different position.
            return valid && pos == railPos.asLong() ? multiplier : Double.NaN;
        }

        public double put(BlockPos railPos, double value) {
            pos = railPos.asLong();
            multiplier = value;
            valid = true;
            return value;
        }

        public void invalidate() {
            valid = false;
        }
    }
}
