// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BaseRailBlock;

/** Used on a rail, places a cart of its entity type there. */
public class MinecartItem extends Item {
    private final EntityType<? extends AbstractMinecart> type;

    public MinecartItem(EntityType<? extends AbstractMinecart> type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The game checks the rails tag and room for the cart instead.
        if (!(context.getLevel().getBlockState(context.getClickedPos()).getBlock() instanceof BaseRailBlock)) {
            return InteractionResult.FAIL;
        }
        AbstractMinecart.spawnOnRail(type, context.getLevel(), context.getClickedPos());
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
