/*
 * Changes new-style minecart rail physics. The max-speed game rule lookup falls back to a fixed
 * value if it throws. The block checks in the boost and halt speed calculations are decided by
 * HighSpeedRailBlock. After a boost on a powered high-speed rail, the velocity's magnitude is
 * raised further, scaled by the cart's tier speed cap.
 */
package com.solnoza.mixin;

import com.solnoza.block.HighSpeedRailBlock;
import com.solnoza.block.ModBlocks;
import com.solnoza.speed.TieredMinecart;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.vehicle.minecart.NewMinecartBehavior;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NewMinecartBehavior.class)
public abstract class NewMinecartBehaviorMixin {

    @Redirect(method = "getMaxSpeed",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;"))
    private static Object solnoza$getMinecartSpeedRule(GameRules rules, GameRule<?> rule) {
        // If the rule lookup throws IllegalArgumentException, the boxed value 8 is returned
        // instead, so getMaxSpeed still gets a number.
        try {
            return rules.get(rule);
        } catch (IllegalArgumentException absentInThisWorld) {
            return 8;
        }
    }

    @Redirect(method = {"calculateBoostTrackSpeed", "calculateHaltTrackSpeed"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/state/BlockState;is(Ljava/lang/Object;)Z"))
    private static boolean solnoza$boostOnHighSpeedRail(BlockState state, Object block) {
        // Every BlockState.is call in both speed methods goes through this helper, so it decides
        // which blocks count.
        return HighSpeedRailBlock.isPoweredRailLike(state, block);
    }

    @Inject(method = "calculateBoostTrackSpeed", at = @At("RETURN"), cancellable = true)
    private void solnoza$highSpeedRailBoost(Vec3 deltaMovement, BlockPos pos,
                                                 BlockState state,
                                                 CallbackInfoReturnable<Vec3> cir) {
        // Only a powered high-speed rail gets the extra boost; any other track keeps the vanilla
        // result.
        if (!state.is(ModBlocks.HIGH_SPEED_RAIL) || !state.getValue(PoweredRailBlock.POWERED)) {
            return;
        }
        Vec3 boosted = cir.getReturnValue();
        double length = boosted.length();
        // Written as a negation so that NaN lengths also skip the boost, and near-zero vectors are
        // never normalized.
        if (!(length > 0.01)) {
            return;
        }

        // This default applies unless the cart is a TieredMinecart with a finite, positive cap.
        double cap = 9.6;
        if (((MinecartBehaviorAccessor) this).solnoza$minecart() instanceof TieredMinecart tiered) {
            double tierCap = tiered.maxBlocksPerTick();
            if (Double.isFinite(tierCap) && tierCap > 0d) {
                cap = tierCap;
            }
        }
        // For example, the default cap 9.6 gives 0.336, and a tier cap of 20 gives 0.7;
        // EXTRA_BOOST is the floor.
        double boost = Math.max(HighSpeedRailBlock.EXTRA_BOOST, cap * 0.035);
        // Keeps the boosted direction and adds the boost to its length.
        cir.setReturnValue(boosted.normalize().scale(length + boost));
    }
}
