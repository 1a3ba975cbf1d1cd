/*
 * Carts with their own speed multiplier and an optional speed ceiling.
 */
package com.solnoza.speed;

public interface TieredMinecart {

    double speedMultiplier();

    default double maxBlocksPerTick() {
        return 0d;
    }
}
