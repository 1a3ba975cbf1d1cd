// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;

public abstract class AbstractMinecart extends Entity {
    private final MinecartBehavior behavior;

    protected AbstractMinecart(EntityType<?> type, Level level) {
        super(type, level);
        behavior = useExperimentalMovement(level) ? new NewMinecartBehavior(this) : new OldMinecartBehavior(this);
    }

    /** True in worlds with the minecart-improvements experiment. */
    public static boolean useExperimentalMovement(Level level) {
        return level.hasMinecartImprovements();
    }

    /** Host side: puts a cart of {@code type} on the rail at {@code pos}. */
    public static AbstractMinecart spawnOnRail(EntityType<? extends AbstractMinecart> type, Level level, BlockPos pos) {
        AbstractMinecart cart = type.create(level);
        cart.setPos(pos.getX() + 0.5, pos.getY() + 0.0625, pos.getZ() + 0.5);
        level.addFreshEntity(cart);
        return cart;
    }

    public MinecartBehavior getBehavior() {
        return behavior;
    }

    protected double getMaxSpeed(ServerLevel level) {
        return behavior.getMaxSpeed(level);
    }

    protected abstract Item getDropItem();

    public ItemStack getPickResult() {
        return new ItemStack(getDropItem());
    }

    /** Host side: the cart is broken and drops its item. */
    public void destroy(ServerLevel level) {
        discard();
        spawnAtLocation(level, new ItemStack(getDropItem()));
    }

    public BlockPos getCurrentBlockPosOrRailBelow() {
        BlockPos pos = blockPosition();
        BlockPos below = pos.below();
        return !(level().getBlockState(pos).getBlock() instanceof BaseRailBlock)
                && level().getBlockState(below).getBlock() instanceof BaseRailBlock ? below : pos;
    }

    @Override
    public void tick() {
        behavior.tick();
    }
}
