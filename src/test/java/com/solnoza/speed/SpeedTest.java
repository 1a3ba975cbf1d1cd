/*
 * Tests the speed rules on tracks built by ModTest: each tier's ceiling, the track bonus for the
 * vanilla cart, the caps of slow rails, ballast raising speed to a share of the ceiling, boosting
 * and braking rails, coasting friction, the forceNewMovement switch, SpeedPipeline.clamp and
 * TrackScanner. Speeds are horizontal blocks per tick after a number of level ticks, compared
 * within 1e-9.
 */
package com.solnoza.speed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.solnoza.ModEntities;
import com.solnoza.ModTest;
import com.solnoza.block.ModBlocks;
import com.solnoza.cart.ModCarts;
import com.solnoza.config.SolnozaConfig;
import com.solnoza.rails.ModRails;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.entity.vehicle.minecart.NewMinecartBehavior;
import net.minecraft.world.entity.vehicle.minecart.OldMinecartBehavior;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SpeedTest extends ModTest {

    @Test
    void eachTierTopsOutAtItsCeilingOnPoweredHighSpeedRail() {
        // Ceilings in blocks per tick: wooden 1, golden 4, diamond 6, netherite 8.
        Map<EntityType<? extends AbstractMinecart>, Double> ceilings = Map.of(ModCarts.WOODEN_MINECART, 1.0,
                ModEntities.GOLDEN_MINECART, 4.0, ModCarts.DIAMOND_MINECART, 6.0, ModCarts.NETHERITE_MINECART, 8.0);
        ceilings.forEach((type, ceiling) -> {
            AbstractMinecart cart = cart(track(ModBlocks.HIGH_SPEED_RAIL, 600, 0, true), type, 0.5);
            // Reaching the ceiling by tick 50 and still being on it 5 ticks later shows it is a
            // cap, not a value passed on the way up.
            assertEquals(ceiling, speedAfter(cart, 50), 1e-9, type.toString());
            assertEquals(ceiling, speedAfter(cart, 5), 1e-9, type.toString());
        });
    }

    @Test
    void vanillaCartGetsTheTrackBonus() {
        // 0.4 b/t times the two-layer ballast's 5x; without the mixin a vanilla cart stays at 0.4.
        assertEquals(2.0, speedAfter(cart(track(Blocks.POWERED_RAIL, 300, 2, true), EntityType.MINECART, 1.9), 30), 1e-9);
    }

    @Test
    void slowRailsCapTheCartAndIgnoreBallast() {
        // Wooden rail caps a cart at 0.4 * 0.6 = 0.24 within one tick even over two gravel layers;
        // copper powered rail caps netherite at 0.4 * 12 * 0.8 = 3.84.
        assertEquals(0.4 * 0.6, speedAfter(cart(track(ModRails.WOODEN_RAIL, 20, 2, false), EntityType.MINECART, 1.0), 1), 1e-9);
        assertEquals(0.4 * 12 * 0.8,
                speedAfter(cart(track(ModRails.COPPER_POWERED_RAIL, 300, 0, true), ModCarts.NETHERITE_MINECART, 3.5), 30), 1e-9);
    }

    @Test
    void ballastRaisesSpeedToItsShareOfTheCeiling() {
        // One gravel layer lets netherite reach 0.65 of its 8 ceiling, 5.2; two layers 0.8, 6.4.
        // Start speeds just under these keep the runs short.
        assertEquals(8 * 0.65, speedAfter(cart(track(Blocks.POWERED_RAIL, 300, 1, true), ModCarts.NETHERITE_MINECART, 5.0), 30), 1e-9);
        assertEquals(8 * 0.8, speedAfter(cart(track(Blocks.POWERED_RAIL, 400, 2, true), ModCarts.NETHERITE_MINECART, 6.2), 30), 1e-9);
    }

    @Test
    void speedRailsBoostWhenPoweredAndBrakeWhenNot() {
        // Netherite loses 0.06 / 8 = 0.0075 of its speed per tick, after any boost: powered
        // high-speed rail adds 0.06 plus 0.035 per unit of ceiling, 0.28, so 0.84 * 0.9925; copper
        // adds only the 0.06.
        double slowdown = 1 - 0.06 / 8;
        assertEquals((0.5 + 0.06 + 8 * 0.035) * slowdown,
                speedAfter(cart(track(ModBlocks.HIGH_SPEED_RAIL, 20, 0, true), ModCarts.NETHERITE_MINECART, 0.5), 1), 1e-9);
        assertEquals((0.5 + 0.06) * slowdown,
                speedAfter(cart(track(ModRails.COPPER_POWERED_RAIL, 20, 0, true), ModCarts.NETHERITE_MINECART, 0.5), 1), 1e-9);
        // Unpowered, both rails bring a 2.0 cart down to 1.0 before the slowdown.
        assertEquals(1.0 * slowdown,
                speedAfter(cart(track(ModBlocks.HIGH_SPEED_RAIL, 20, 0, false), ModCarts.NETHERITE_MINECART, 2.0), 1), 1e-9);
        assertEquals(1.0 * slowdown,
                speedAfter(cart(track(ModRails.COPPER_POWERED_RAIL, 20, 0, false), ModCarts.NETHERITE_MINECART, 2.0), 1), 1e-9);
        // A world without the minecart-improvements experiment has no max-minecart-speed rule: 8 / 20.
        assertEquals(0.4, speedAfter(cart(track(Blocks.RAIL, 20, 0, false), EntityType.MINECART, 1.0), 1), 1e-9);
    }

    @Test
    void tieredCartsCoastLonger() {
        // Coasting loss is 0.06 over the tier's ceiling: 0.0075 a tick for netherite, 0.015 for
        // golden, against 0.025 for the vanilla cart.
        assertEquals(0.4 * (1 - 0.06 / 8), speedAfter(cart(track(Blocks.RAIL, 20, 0, false), ModCarts.NETHERITE_MINECART, 0.4), 1), 1e-9);
        assertEquals(0.4 * (1 - 0.06 / 4), speedAfter(cart(track(Blocks.RAIL, 20, 0, false), ModEntities.GOLDEN_MINECART, 0.4), 1), 1e-9);
        assertEquals(0.4 * 0.975, speedAfter(cart(track(Blocks.RAIL, 20, 0, false), EntityType.MINECART, 0.4), 1), 1e-9);
    }

    @Test
    void forceNewMovementGivesCartsTheModernMovement() {
        ServerLevel level = track(ModBlocks.HIGH_SPEED_RAIL, 40, 0, true);
        assertInstanceOf(NewMinecartBehavior.class, cart(level, ModCarts.NETHERITE_MINECART, 0.3).getBehavior());
        // The flag is flipped on the shared config and put back in finally, so other tests keep
        // the forced modern movement.
        SolnozaConfig.get().forceNewMovement = false;
        try {
            AbstractMinecart old = cart(level, ModCarts.NETHERITE_MINECART, 1.0);
            assertInstanceOf(OldMinecartBehavior.class, old.getBehavior());
            // Under the old movement even a netherite cart tops out at vanilla's 0.4.
            assertEquals(0.4, speedAfter(old, 1), 1e-9);
        } finally {
            SolnozaConfig.get().forceNewMovement = true;
        }
    }

    @Test
    void clampTakesTheLowestCapButNeverBelowVanilla() {
        ServerLevel level = new ServerLevel(false);
        AbstractMinecart netherite = ModCarts.NETHERITE_MINECART.create(level);
        AbstractMinecart wooden = ModCarts.WOODEN_MINECART.create(level);
        // Arguments are the requested speed, a floor, then carts and track fractions. With nothing
        // else the global 8 applies; a wooden cart lowers it to 1; a floor of 2 lifts it back;
        // fraction 0.5 halves netherite's 8 to 4; NaN is ignored; a request of 3 is under every
        // cap and kept.
        assertEquals(8.0, SpeedPipeline.clamp(30, 0.4), 1e-9);
        assertEquals(1.0, SpeedPipeline.clamp(30, 0.4, wooden), 1e-9);
        assertEquals(2.0, SpeedPipeline.clamp(30, 2.0, wooden), 1e-9);
        assertEquals(4.0, SpeedPipeline.clamp(30, 0.4, netherite, 0.5), 1e-9);
        assertEquals(8.0, SpeedPipeline.clamp(30, 0.4, netherite, Double.NaN), 1e-9);
        assertEquals(3.0, SpeedPipeline.clamp(3, 0.4, netherite, 1.5), 1e-9);
        // Lowering maxBlocksPerTick to 5 caps netherite below its own 8; the default 8 is restored
        // in finally.
        SolnozaConfig.get().maxBlocksPerTick = 5.0;
        try {
            assertEquals(5.0, SpeedPipeline.clamp(30, 0.4, netherite), 1e-9);
        } finally {
            SolnozaConfig.get().maxBlocksPerTick = 8.0;
        }
    }

    @Test
    void ceilingFractionFollowsTheTrack() {
        for (int layers = 0; layers <= 2; layers++) {
            AbstractMinecart cart = cart(track(Blocks.RAIL, 2, layers, false), ModCarts.NETHERITE_MINECART, 0);
            // Zero, one and two gravel layers give fractions 1.0, 0.65 and 0.8.
            assertEquals(new double[] {1.0, 0.65, 0.8}[layers], TrackScanner.trackCeilingFraction(cart, cart.level()), 1e-9);
        }
        AbstractMinecart onHighSpeed = cart(track(ModBlocks.HIGH_SPEED_RAIL, 2, 2, false), ModCarts.NETHERITE_MINECART, 0);
        // On high-speed rail two gravel layers change nothing and the fraction stays 1.0.
        assertEquals(1.0, TrackScanner.trackCeilingFraction(onHighSpeed, onHighSpeed.level()), 1e-9);
    }

    @Test
    void ballastCacheIsKeptPerPositionAndRenewedOnANewOne() {
        ServerLevel level = track(Blocks.RAIL, 2, 2, false);
        AbstractMinecart cart = cart(level, ModCarts.NETHERITE_MINECART, 0);
        BlockPos first = new BlockPos(0, 1, 0);
        // Two gravel layers under the first rail give the 5x multiplier.
        assertEquals(5.0, TrackScanner.ballastMultiplier(cart, level, first), 1e-9);
        level.setBlock(first.below(), Blocks.STONE.defaultBlockState());
        level.setBlock(new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState());
        // With the gravel swapped for stone, the same position still returns the cached 5.
        assertEquals(5.0, TrackScanner.ballastMultiplier(cart, level, first), 1e-9);
        // A new position reads its stone afresh, giving 1, and replaces the cached entry.
        assertEquals(1.0, TrackScanner.ballastMultiplier(cart, level, new BlockPos(1, 1, 0)), 1e-9);
        // Back at the first position the cache no longer holds its 5, so the stone is read and 1
        // comes back.
        assertEquals(1.0, TrackScanner.ballastMultiplier(cart, level, first), 1e-9);
    }
}
