package com.solnoza.junction;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * Per-junction routing state: the destination -> exit bindings, the optional
 * redstone-driven fallback exit, and the idle shape latched at placement.
 * Lives on the junction block so it persists with the block.
 */
public class JunctionRailBlockEntity extends BlockEntity {
    private static final Codec<Map<String, Direction>> ROUTES_CODEC =
            Codec.unboundedMap(Codec.STRING, Direction.CODEC);

    /** Compass-ordered cycle for the bare-hand redstone-exit combo: next entry, or off at the wrap. */
    private static final Direction[] CYCLE =
            { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };

    /** destination name -> exit side, per junction. Case-sensitive. */
    private final Map<String, Direction> routes = new HashMap<>();
    /** Fallback exit used while powered when no bound destination applies. */
    private @Nullable Direction redstoneExit;
    /** The rail shape to restore when the junction is not routing a cart. */
    private @Nullable RailShape idleShape;
    /**
     * True between a cart first entering a diverted junction and the track
     * clearing. Makes the idle-shape latch re-entry-proof: without it a
     * later entry would read the diverted shape as "idle". Not saved.
     */
    private boolean routing;

    public JunctionRailBlockEntity(BlockPos pos, BlockState state) {
        super(ModJunction.JUNCTION_RAIL_BLOCK_ENTITY, pos, state);
    }

    /** Exit bound to {@code destination} at this junction, or null if none. */
    public @Nullable Direction getBinding(String destination) {
        return routes.get(destination);
    }

    public void setBinding(String destination, Direction exit) {
        routes.put(destination, exit);
        setChanged();
    }

    public void removeBinding(String destination) {
        if (routes.remove(destination) != null) {
            setChanged();
        }
    }

    /** The shape to restore when not routing, or null if not yet latched. */
    public @Nullable RailShape getIdleShape() {
        return idleShape;
    }

    public void setIdleShape(RailShape shape) {
        if (idleShape != shape) {
            idleShape = shape;
            setChanged();
        }
    }

    public boolean isRouting() {
        return routing;
    }

    public void setRouting(boolean routing) {
        this.routing = routing;
    }

    public @Nullable Direction getRedstoneExit() {
        return redstoneExit;
    }

    /**
     * Advance the bare-hand combo: off -> N -> E -> S -> W -> off. Returns the
     * new exit (null when the cycle wraps to off).
     */
    public @Nullable Direction cycleRedstoneExit() {
        if (redstoneExit == null) {
            redstoneExit = CYCLE[0];
        } else {
            int i = 0;
            while (i < CYCLE.length && CYCLE[i] != redstoneExit) {
                i++;
            }
            redstoneExit = (i + 1 < CYCLE.length) ? CYCLE[i + 1] : null;
        }
        setChanged();
        return redstoneExit;
    }

    private static @Nullable RailShape shapeByName(String name) {
        for (RailShape shape : RailShape.values()) {
            if (shape.getSerializedName().equals(name)) {
                return shape;
            }
        }
        return null;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        if (!routes.isEmpty()) {
            output.store("Routes", ROUTES_CODEC, routes);
        }
        if (redstoneExit != null) {
            output.putString("RedstoneExit", redstoneExit.getSerializedName());
        }
        if (idleShape != null) {
            output.putString("IdleShape", idleShape.getSerializedName());
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        routes.clear();
        input.read("Routes", ROUTES_CODEC).ifPresent(routes::putAll);
        redstoneExit = input.getString("RedstoneExit").map(Direction::byName).orElse(null);
        idleShape = input.getString("IdleShape").map(JunctionRailBlockEntity::shapeByName).orElse(null);
    }
}
