// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

/**
 * How a minecart moves. Each tick: the track's boost or halt, the slowdown factor, the speed
 * cap, then the move along the rails, block by block.
 */
public abstract class MinecartBehavior {
    protected final AbstractMinecart minecart;

    protected MinecartBehavior(AbstractMinecart minecart) {
        this.minecart = minecart;
    }

    public abstract double getMaxSpeed(ServerLevel level);

    public abstract double getSlowdownFactor();

    /** The speed the track under the cart gives it: the powered-rail boost or halt. */
    protected abstract Vec3 trackSpeed(Vec3 deltaMovement, BlockPos pos, BlockState state);

    /** The cap this behaviour holds the cart to. */
    protected abstract double speedCap(ServerLevel level);

    public void tick() {
        ServerLevel level = (ServerLevel) minecart.level();
        BlockPos pos = minecart.getCurrentBlockPosOrRailBelow();
        Vec3 v = trackSpeed(minecart.getDeltaMovement(), pos, level.getBlockState(pos)).scale(getSlowdownFactor());
        double cap = speedCap(level);
        if (v.length() > cap) {
            v = v.normalize().scale(cap);
        }
        minecart.setDeltaMovement(v);
        moveAlongTrack(level, v.length());
    }

    /**
     * Moves the cart {@code distance} blocks along the rails. In each block it enters the block's
     * {@code entityInside} runs first; the cart then leaves by the rail's end opposite the side it came
     * in (on a curve, the curve's other end). Off the rails it stops.
     */
    private void moveAlongTrack(ServerLevel level, double distance) {
        BlockPos last = null;
        for (int steps = 0; steps < 1000; steps++) {
            BlockPos pos = minecart.getCurrentBlockPosOrRailBelow();
            if (!pos.equals(last)) {
                level.getBlockState(pos).entityInside(level, pos, minecart, InsideBlockEffectApplier.NOOP, true);
                last = pos;
            }
            BlockState state = level.getBlockState(pos);
            Vec3 v = minecart.getDeltaMovement();
            if (!(state.getBlock() instanceof BaseRailBlock rail) || minecart.isRemoved()) {
                minecart.setDeltaMovement(Vec3.ZERO);
                return;
            }
            double speed = v.horizontalDistance();
            if (speed < 1.0E-4 || distance <= 0) {
                return;
            }
            Direction travel = Math.abs(v.x) > Math.abs(v.z)
                    ? (v.x > 0 ? Direction.EAST : Direction.WEST)
                    : (v.z > 0 ? Direction.SOUTH : Direction.NORTH);
            RailShape shape = state.getValue(rail.getShapeProperty());
            Direction exit = shape.exitFrom(travel.getOpposite());
            if (exit == null) {
                exit = shape.exitFrom(travel) == null ? null : travel;
            }
            if (exit == null) {
                minecart.setDeltaMovement(Vec3.ZERO);
                return;
            }
            minecart.setDeltaMovement(exit.getStepX() * speed, v.y, exit.getStepZ() * speed);
            double centerX = pos.getX() + 0.5;
            double centerZ = pos.getZ() + 0.5;
            double along = exit.getAxis() == Direction.Axis.X
                    ? (minecart.getX() - centerX) * exit.getStepX()
                    : (minecart.getZ() - centerZ) * exit.getStepZ();
            double step = Math.min(distance, Math.max(0, 0.5 - along) + 1.0E-6);
            double reached = along + step;
            minecart.setPos(exit.getAxis() == Direction.Axis.X ? centerX + reached * exit.getStepX() : centerX,
                    pos.getY() + 0.0625,
                    exit.getAxis() == Direction.Axis.Z ? centerZ + reached * exit.getStepZ() : centerZ);
            distance -= step;
        }
    }
}
