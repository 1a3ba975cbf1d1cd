package com.solnoza.junction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Junction Rail. Minecarts are steered only while they sit on this block; each
 * junction holds an independent binding table (destination -> exit side) set by
 * right-clicking it with a Destination Tag, plus an optional redstone-driven
 * fallback exit. A cart crossing it takes the bound side, and the rail points
 * along that pass-through; carts with no match (and no redstone signal) are
 * left on the idle shape to roll through like a plain rail.
 */
public class JunctionRailBlock extends BaseRailBlock implements EntityBlock {
    public static final MapCodec<JunctionRailBlock> CODEC = simpleCodec(JunctionRailBlock::new);
    public static final EnumProperty<RailShape> SHAPE = BlockStateProperties.RAIL_SHAPE;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Ticks between checks for whether the junction can reset to its idle
     * shape after a cart was diverted.
     */
    private static final int RESET_DELAY_TICKS = 4;

    public JunctionRailBlock(BlockBehaviour.Properties properties) {
        super(false, properties);
        registerDefaultState(this.stateDefinition.any()
                .setValue(SHAPE, RailShape.NORTH_SOUTH)
                .setValue(POWERED, false)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected MapCodec<JunctionRailBlock> codec() {
        return CODEC;
    }

    @Override
    public Property<RailShape> getShapeProperty() {
        return SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SHAPE, POWERED, WATERLOGGED);
    }

    @Override
    protected void updateState(BlockState state, Level level, BlockPos pos, Block neighborBlock) {
        boolean wantPowered = level.hasNeighborSignal(pos);
        if (state.getValue(POWERED) != wantPowered) {
            level.setBlock(pos, state.setValue(POWERED, wantPowered), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(SHAPE, rotate(state.getValue(SHAPE), rotation));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state.setValue(SHAPE, mirror(state.getValue(SHAPE), mirror));
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
            InsideBlockEffectApplier effectApplier, boolean intersects) {
        if (level.isClientSide() || !(entity instanceof AbstractMinecart cart)) {
            return;
        }
        if (!(level.getBlockEntity(pos) instanceof JunctionRailBlockEntity junction)) {
            return;
        }

        // The cart's destination binding wins; otherwise the redstone fallback
        // exit, else leave it on the idle pass-through.
        Direction exit = null;
        String destination = CartDestination.get(cart);
        if (destination != null) {
            exit = junction.getBinding(destination);
        }
        if (exit == null && state.getValue(POWERED)) {
            exit = junction.getRedstoneExit();
        }

        RailShape target;
        if (exit == null) {
            // Pass-through: release any held diversion back to idle.
            junction.setRouting(false);
            target = junction.getIdleShape();
        } else {
            if (!junction.isRouting()) {
                // A fresh cart starting to cross: remember the currently-shown
                // shape as the idle to restore, then divert. Re-entries
                // must NOT re-capture or they'd save the diverted shape.
                junction.setIdleShape(state.getValue(SHAPE));
                junction.setRouting(true);
            }
            target = shapeConnecting(entrySideOf(cart, exit), exit);
        }
        if (target != null && state.getValue(SHAPE) != target) {
            level.setBlock(pos, state.setValue(SHAPE, target), Block.UPDATE_CLIENTS);
        }
        if (exit != null && level instanceof ServerLevel server) {
            // Keep the diversion up while this cart is crossing; the tick
            // below only restores the idle shape after the track clears.
            server.scheduleTick(pos, this, RESET_DELAY_TICKS);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!(level.getBlockEntity(pos) instanceof JunctionRailBlockEntity junction)) {
            return;
        }
        RailShape idle = junction.getIdleShape();
        if (idle == null || state.getValue(SHAPE) == idle) {
            // Already idle: clear the held-cart flag so the next entry
            // captures a fresh idle.
            junction.setRouting(false);
            return;
        }
        // Only release the diversion once the block and its immediate
        // surroundings are clear of carts.
        AABB surroundings = new AABB(pos).inflate(0.25);
        if (!level.getEntitiesOfClass(AbstractMinecart.class, surroundings).isEmpty()) {
            level.scheduleTick(pos, this, RESET_DELAY_TICKS);
            return;
        }
        junction.setRouting(false);
        level.setBlock(pos, state.setValue(SHAPE, idle), Block.UPDATE_CLIENTS);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Latch the placed shape as the idle shape the junction returns to
        // after routing a cart.
        if (!level.isClientSide()
                && level.getBlockEntity(pos) instanceof JunctionRailBlockEntity junction
                && junction.getIdleShape() == null) {
            junction.setIdleShape(state.getValue(SHAPE));
        }
    }

    /**
     * The side of the junction a cart enters from - the opposite of its travel
     * direction.
     */
    private static Direction entrySideOf(AbstractMinecart cart, Direction exit) {
        Vec3 v = cart.getDeltaMovement();
        if (Math.abs(v.x) < 0.0001 && Math.abs(v.z) < 0.0001) {
            // Not moving: default to entering opposite the bound exit.
            return exit.getOpposite();
        }
        Direction travel = Math.abs(v.x) > Math.abs(v.z)
                ? (v.x > 0 ? Direction.EAST : Direction.WEST)
                : (v.z > 0 ? Direction.SOUTH : Direction.NORTH);
        return travel.getOpposite();
    }

    /** The rail shape that carries a cart from {@code entry} side to {@code exit} side. */
    public static @Nullable RailShape shapeConnecting(Direction entry, Direction exit) {
        if (entry == exit) {
            return null;
        }
        if (entry.getAxis() == exit.getAxis()) {
            return entry.getAxis() == Direction.Axis.X ? RailShape.EAST_WEST : RailShape.NORTH_SOUTH;
        }
        boolean north = entry == Direction.NORTH || exit == Direction.NORTH;
        boolean east = entry == Direction.EAST || exit == Direction.EAST;
        if (north) {
            return east ? RailShape.NORTH_EAST : RailShape.NORTH_WEST;
        }
        return east ? RailShape.SOUTH_EAST : RailShape.SOUTH_WEST;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
            BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Destination Tag: right-click to bind the tag's destination to the
        // direction the player is facing. Shift-click to unbind the tag's
        // destination from this junction.
        if (!stack.is(ModJunction.DESTINATION_TAG)) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        String destination = CartDestination.nameOf(stack);
        if (destination == null) {
            player.sendSystemMessage(Component.literal(
                    "This Destination Tag has no name - rename it in an anvil first."));
            return InteractionResult.SUCCESS_SERVER;
        }
        if (level.getBlockEntity(pos) instanceof JunctionRailBlockEntity junction) {
            if (player.isShiftKeyDown()) {
                junction.removeBinding(destination);
                player.sendSystemMessage(Component.literal(
                        "Junction: removed route for \"" + destination + "\"."));
            } else {
                Direction exit = player.getDirection();
                junction.setBinding(destination, exit);
                player.sendSystemMessage(Component.literal(
                        "Junction: \"" + destination + "\" -> " + exit.getName() + "."));
            }
        }
        return InteractionResult.SUCCESS_SERVER;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
            Player player, BlockHitResult hit) {
        // Bare-hand right-click cycles the redstone-driven exit per junction
        // (off -> N -> E -> S -> W -> off), shown in chat. Only when the hand
        // is empty, so blocks/items in hand still place/use normally.
        if (!player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (level.getBlockEntity(pos) instanceof JunctionRailBlockEntity junction) {
            Direction next = junction.cycleRedstoneExit();
            player.sendSystemMessage(Component.literal(
                    "Junction: redstone exit " + (next == null ? "off" : next.getName()) + "."));
            return InteractionResult.SUCCESS_SERVER;
        }
        return InteractionResult.PASS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new JunctionRailBlockEntity(pos, state);
    }
}
