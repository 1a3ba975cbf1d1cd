package com.solnoza.station;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Tracks whether the station is holding a minecart; the comparator output is
 * updated whenever this changes.
 */
public class StationBlockEntity extends BlockEntity {

    /** Horizontal speed given to carts launched while the station is powered. */
    public static final double LAUNCH_SPEED = 0.35;

    /** Extra radius around the station that is searched for carts. */
    public static final double MAX_CATCH_SWEEP = 20.0;

	private boolean holding;

	public StationBlockEntity(BlockPos pos, BlockState state) {
		super(ModStation.STATION_BLOCK_ENTITY, pos, state);
	}

	public boolean isHolding() {
		return holding;
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putBoolean("Holding", holding);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		holding = input.getBooleanOr("Holding", false);
	}

	/** The 5 station cells (the cell on top of the station + the 4 horizontal neighbours), each one block.
	 *  Index 0 is the cell on top; indices 1..4 are N,E,S,W. */
	private static AABB[] catchCells(BlockPos station) {
		AABB[] cells = new AABB[5];
		cells[0] = cellAt(station.above()); // the cell on top of the station
		int i = 1;
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			cells[i++] = cellAt(station.relative(dir));
		}
		return cells;
	}

	private static AABB cellAt(BlockPos pos) {
		return new AABB(pos.getX(), pos.getY(), pos.getZ(),
				pos.getX() + 1.0, pos.getY() + 1.0, pos.getZ() + 1.0);
	}

	/** Returns the index (0..4) of the cell a cart's swept volume touches, or -1 if none.
	 *  Swept = current box expanded BACK along velocity, so a fast cart overlapping the
	 *  contact cell this tick still registers (it may travel clear of the cell by the next). */
	private static int hitCell(AABB[] cells, AbstractMinecart cart) {
		Vec3 v = cart.getDeltaMovement();
		AABB swept = cart.getBoundingBox().expandTowards(-v.x, -v.y, -v.z);
		for (int i = 0; i < cells.length; i++) {
			if (swept.intersects(cells[i])) {
				return i;
			}
		}
		return -1;
	}

	/** Holds any minecart whose swept box touches a station cell. When the station is
	 *  powered, instead launches those carts along the station's facing. */
	public static void serverTick(Level level, BlockPos pos, BlockState state, StationBlockEntity station) {
		boolean powered = state.getValue(StationBlock.POWERED);
		AABB[] cells = catchCells(pos);
		// Search around the cells, widened so fast carts are found as well.
		AABB search = new AABB(pos.getX() - 1, pos.getY(), pos.getZ() - 1,
				pos.getX() + 2, pos.getY() + 2, pos.getZ() + 2).inflate(MAX_CATCH_SWEEP);
		List<AbstractMinecart> carts = level.getEntitiesOfClass(AbstractMinecart.class, search,
				cart -> hitCell(cells, cart) >= 0);

		boolean nowHolding = false;
		if (!carts.isEmpty()) {
			if (powered) {
				Direction facing = state.getValue(StationBlock.FACING);
				for (AbstractMinecart cart : carts) {
					Vec3 v = cart.getDeltaMovement();
					cart.setDeltaMovement(facing.getStepX() * LAUNCH_SPEED, v.y,
							facing.getStepZ() * LAUNCH_SPEED);
					// Mark the cart so the new velocity is sent to clients.
					cart.hurtMarked = true;
				}
			} else {
				// Hold every caught cart in place each tick.
				for (AbstractMinecart cart : carts) {
					int cell = hitCell(cells, cart);
					AABB target = cells[cell < 0 ? 0 : cell];
					Vec3 v = cart.getDeltaMovement();
					// Position nudge only when the cart isn't overlapping the target, so an
					// already-parked cart's bounding box stays put.
					if (!cart.getBoundingBox().intersects(target)) {
						cart.setPos(target.getCenter().x, target.minY + 0.0625, target.getCenter().z);
					}
					// Stop horizontal motion, keep vertical motion.
					if (v.x != 0.0 || v.z != 0.0) {
						cart.setDeltaMovement(0.0, v.y, 0.0);
						cart.hurtMarked = true;
					}
					nowHolding = true;
				}
			}
		}
		if (nowHolding != station.holding) {
			station.holding = nowHolding;
			station.setChanged();
			level.updateNeighbourForOutputSignal(pos, state.getBlock());
		}
	}
}
