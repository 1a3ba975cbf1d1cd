package com.solnoza.cart;

import com.solnoza.speed.SpeedPipeline;
import com.solnoza.speed.TieredMinecart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The carriage entity behind the wooden / diamond / netherite minecart items. Its tier, and with it
 * speed, speed cap and dropped item, is read from the entity type it was created with.
 */
public class TieredMinecartEntity extends Minecart implements TieredMinecart {

    public TieredMinecartEntity(final EntityType<?> type, final Level level) {
        super(type, level);
    }

    private CartTier cartTier() {
        final EntityType<?> t = getType();
        if (t == ModCarts.WOODEN_MINECART) return CartTier.WOODEN;
        if (t == ModCarts.DIAMOND_MINECART) return CartTier.DIAMOND;
        if (t == ModCarts.NETHERITE_MINECART) return CartTier.NETHERITE;
        throw new IllegalStateException("Unknown tiered entity type: " + t);
    }

    @Override
    protected double getMaxSpeed(final ServerLevel level) {
        return SpeedPipeline.maxSpeedFor(this, level, super.getMaxSpeed(level));
    }

    @Override
    protected Item getDropItem() {
        return cartTier().item();
    }

    @Override
    public ItemStack getPickResult() {
        return new ItemStack(cartTier().item());
    }

    @Override
    public double speedMultiplier() {
        return cartTier().speedMultiplier;
    }

    @Override
    public double maxBlocksPerTick() {
        return cartTier().maxBlocksPerTick;
    }
}
