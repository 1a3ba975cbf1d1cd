// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum RailShape implements StringRepresentable {
    NORTH_SOUTH(Direction.NORTH, Direction.SOUTH, null),
    EAST_WEST(Direction.EAST, Direction.WEST, null),
    ASCENDING_EAST(Direction.EAST, Direction.WEST, Direction.EAST),
    ASCENDING_WEST(Direction.EAST, Direction.WEST, Direction.WEST),
    ASCENDING_NORTH(Direction.NORTH, Direction.SOUTH, Direction.NORTH),
    ASCENDING_SOUTH(Direction.NORTH, Direction.SOUTH, Direction.SOUTH),
    SOUTH_EAST(Direction.SOUTH, Direction.EAST, null),
    SOUTH_WEST(Direction.SOUTH, Direction.WEST, null),
    NORTH_WEST(Direction.NORTH, Direction.WEST, null),
    NORTH_EAST(Direction.NORTH, Direction.EAST, null);

    private final Direction first;
    private final Direction second;
    private final Direction rising;

    RailShape(Direction first, Direction second, Direction rising) {
        this.first = first;
        this.second = second;
        this.rising = rising;
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase();
    }

    /** Host side: the end a cart leaves by when it enters by {@code side}, or null if no end is there. */
    public Direction exitFrom(Direction side) {
        return side == first ? second : side == second ? first : null;
    }

    /** Host side: the shape whose ends (and rising end) map through {@code map}. */
    public RailShape map(java.util.function.UnaryOperator<Direction> map) {
        for (RailShape shape : values()) {
            if (shape.exitFrom(map.apply(first)) == map.apply(second)
                    && shape.rising == (rising == null ? null : map.apply(rising))) {
                return shape;
            }
        }
        return this;
    }
}
