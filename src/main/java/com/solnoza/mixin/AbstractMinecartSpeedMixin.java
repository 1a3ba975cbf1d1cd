/*
 * Rewrites the vanilla minecart max-speed result by passing it through SpeedPipeline, so cart-tier
 * and track multipliers and the configured caps apply to ordinary carts.
 */
package com.solnoza.mixin;

import com.solnoza.speed.SpeedPipeline;
import com.solnoza.speed.TieredMinecart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public abstract class AbstractMinecartSpeedMixin {

    @Inject(method = "getMaxSpeed", at = @At("RETURN"), cancellable = true)
    private void solnoza$speedPipeline(ServerLevel level, CallbackInfoReturnable<Double> cir) {
        AbstractMinecart cart = (AbstractMinecart) (Object) this;
        if (cart instanceof TieredMinecart) {
            return; // tiered carts own their whole speed
        }
        double vanillaBase = cir.getReturnValue();
        double modified = SpeedPipeline.maxSpeedFor(cart, level, vanillaBase);
        // Overrides the return value only when the pipeline changed it. An unchanged base leaves
        // the vanilla result in place.
        if (modified != vanillaBase) {
            cir.setReturnValue(modified);
        }
    }
}
