// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placing a block: it goes in the clicked block when that is air, else against the clicked face. */
public class BlockPlaceContext extends UseOnContext {

    public BlockPlaceContext(UseOnContext context) {
        super(context.getPlayer(), context.getHand(),
                new net.minecraft.world.phys.BlockHitResult(null, context.getClickedFace(), context.getClickedPos(), false));
    }

    @Override
    public BlockPos getClickedPos() {
        BlockPos clicked = super.getClickedPos();
        return getLevel().getBlockState(clicked).isAir() ? clicked : clicked.relative(getClickedFace());
    }
}
