// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** The classic movement: 0.4 blocks per tick at most, plain powered rails only. */
public class OldMinecartBehavior extends MinecartBehavior {

    public OldMinecartBehavior(AbstractMinecart minecart) {
        super(minecart);
    }

    @Override
    public double getMaxSpeed(ServerLevel level) {
        return 0.4;
    }

    @Override
    public double getSlowdownFactor() {
        return 0.96;
    }

    @Override
    protected Vec3 trackSpeed(Vec3 deltaMovement, BlockPos pos, BlockState state) {
        if (!state.is(Blocks.POWERED_RAIL)) {
            return deltaMovement;
        }
        if (state.getValue(PoweredRailBlock.POWERED)) {
            return deltaMovement.length() > 0.01 ? deltaMovement.normalize().scale(deltaMovement.length() + 0.06) : deltaMovement;
        }
        return deltaMovement.length() < 0.03 ? Vec3.ZERO : deltaMovement.scale(0.5);
    }

    @Override
    protected double speedCap(ServerLevel level) {
        return 0.4;
    }
}
