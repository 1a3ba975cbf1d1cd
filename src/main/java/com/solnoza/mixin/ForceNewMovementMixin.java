package com.solnoza.mixin;

import com.solnoza.config.SolnozaConfig;

import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives every minecart the modern movement (which the speed mixins act on) while {@code forceNewMovement} is on. */
@Mixin(AbstractMinecart.class)
public abstract class ForceNewMovementMixin {

    @Inject(method = "useExperimentalMovement", at = @At("HEAD"), cancellable = true)
    private static void solnoza$forceNewMovement(Level level, CallbackInfoReturnable<Boolean> cir) {
        if (SolnozaConfig.get().forceNewMovement) {
            cir.setReturnValue(true);
        }
    }
}
