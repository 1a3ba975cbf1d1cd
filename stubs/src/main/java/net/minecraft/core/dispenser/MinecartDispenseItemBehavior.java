// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.DispenserBlock;

/** Places the cart of its entity type on a rail in front of the dispenser. */
public class MinecartDispenseItemBehavior implements DispenseItemBehavior {
    private final EntityType<? extends AbstractMinecart> entityType;

    public MinecartDispenseItemBehavior(EntityType<? extends AbstractMinecart> entityType) {
        this.entityType = entityType;
    }

    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        BlockPos front = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
        if (source.level().getBlockState(front).getBlock() instanceof BaseRailBlock) {
            AbstractMinecart.spawnOnRail(entityType, source.level(), front);
            stack.shrink(1);
        }
        return stack;
    }
}
