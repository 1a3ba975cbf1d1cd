/*
 * A minecart entity whose top speed is worked out by SpeedPipeline. It hands the pipeline itself
 * as a TieredMinecart together with the vanilla limit. It supplies a multiplier read from the
 * config and a fixed per-tick distance cap. When broken or pick-blocked, it gives the golden
 * minecart item rather than a vanilla one.
 */
package com.solnoza;

import com.solnoza.config.SolnozaConfig;
import com.solnoza.speed.SpeedPipeline;
import com.solnoza.speed.TieredMinecart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Custom golden minecart that participates in the same speed pipeline as the netherite / diamond / wooden carts. */
public class GoldenMinecart extends Minecart implements TieredMinecart {

    public GoldenMinecart(final EntityType<?> type, final Level level) {
        super(type, level);
    }

    @Override
    protected double getMaxSpeed(final ServerLevel level) {
        // The vanilla limit from super is passed in as the base value that the pipeline works
        // from, together with this cart's tier values.
        return SpeedPipeline.maxSpeedFor(this, level, super.getMaxSpeed(level));
    }

    @Override
    public double speedMultiplier() {
        return SolnozaConfig.get().goldenMinecartMultiplier;
    }

    @Override
    public double maxBlocksPerTick() {
        // Unlike the multiplier, this cap is a literal and is not read from the config.
        return 4.0D;
    }

    @Override
    protected Item getDropItem() {
        // Breaking the cart drops the mod's golden minecart item, not the vanilla minecart.
        return ModItems.GOLDEN_MINECART;
    }

    @Override
    public ItemStack getPickResult() {
        return new ItemStack(ModItems.GOLDEN_MINECART);
    }
}
