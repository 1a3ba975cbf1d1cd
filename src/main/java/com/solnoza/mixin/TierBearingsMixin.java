/*
 * Raises the slowdown factor in the new minecart behaviour for carts implementing TieredMinecart,
 * so tiers with a higher ceiling lose less speed each step. The cart is read through
 * MinecartBehaviorAccessor. Carts without a positive, finite ceiling keep the vanilla factor.
 */
package com.solnoza.mixin;

import com.solnoza.speed.TieredMinecart;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.entity.vehicle.minecart.NewMinecartBehavior;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NewMinecartBehavior.class)
public abstract class TierBearingsMixin {

    @Inject(method = "getSlowdownFactor", at = @At("RETURN"), cancellable = true)
    private void solnoza$tierBearings(CallbackInfoReturnable<Double> cir) {
        AbstractMinecart cart = ((MinecartBehaviorAccessor) this).solnoza$minecart();
        if (!(cart instanceof TieredMinecart tiered)) {
            return;
        }
        double ceiling = tiered.maxBlocksPerTick();
        if (!Double.isFinite(ceiling) || ceiling <= 0d) {
            return;
        }
        // A higher ceiling gives a factor closer to 1: a ceiling of 0.6 gives 1 - 0.1 = 0.9, and a
        // ceiling of 2 gives 0.97. The result replaces vanilla only when it is larger, and it is
        // capped at 0.999.
        double slowdown = 1d - 0.06d / ceiling;
        double vanilla = cir.getReturnValueD();
        if (slowdown > vanilla) {
            cir.setReturnValue(Math.min(slowdown, 0.999d));
        }
    }
}
