// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

/** The minecart-improvements movement: its cap is the cart's own {@code getMaxSpeed}. */
public class NewMinecartBehavior extends MinecartBehavior {

    public NewMinecartBehavior(AbstractMinecart minecart) {
        super(minecart);
    }

    @Override
    public double getMaxSpeed(ServerLevel level) {
        // Minecraft halves this cap while the cart is in water; here the game rule alone decides.
        return level.getGameRules().get(GameRules.MAX_MINECART_SPEED) / 20.0;
    }

    @Override
    public double getSlowdownFactor() {
        // Fixed here, while Minecraft slows a cart with a rider less.
        return 0.975;
    }

    @Override
    protected Vec3 trackSpeed(Vec3 deltaMovement, BlockPos pos, BlockState state) {
        return calculateHaltTrackSpeed(calculateBoostTrackSpeed(deltaMovement, pos, state), state);
    }

    @Override
    protected double speedCap(ServerLevel level) {
        return minecart.getMaxSpeed(level);
    }

    private Vec3 calculateBoostTrackSpeed(Vec3 deltaMovement, BlockPos pos, BlockState state) {
        if (state.is(Blocks.POWERED_RAIL) && state.getValue(PoweredRailBlock.POWERED) && deltaMovement.length() > 0.01) {
            return deltaMovement.normalize().scale(deltaMovement.length() + 0.06);
        }
        return deltaMovement;
    }

    private Vec3 calculateHaltTrackSpeed(Vec3 deltaMovement, BlockState state) {
        if (state.is(Blocks.POWERED_RAIL) && !state.getValue(PoweredRailBlock.POWERED)) {
            return deltaMovement.length() < 0.03 ? Vec3.ZERO : deltaMovement.scale(0.5);
        }
        return deltaMovement;
    }
}
