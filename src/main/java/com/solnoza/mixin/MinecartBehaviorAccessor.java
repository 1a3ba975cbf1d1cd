/*
 * Mixin accessor that exposes the minecart field of MinecartBehavior, letting other mixins reach
 * the cart that owns a behavior.
 */
package com.solnoza.mixin;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.entity.vehicle.minecart.MinecartBehavior;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MinecartBehavior.class)
public interface MinecartBehaviorAccessor {

    @Accessor("minecart")
    AbstractMinecart solnoza$minecart();
}
