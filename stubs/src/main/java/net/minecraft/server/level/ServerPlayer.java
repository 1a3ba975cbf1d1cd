// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A player on the server, with the host's ways of using items, blocks and entities. */
public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** A new body after death (or {@code keepEverything} after the End): the attachments that survive move over. */
    public void restoreFrom(ServerPlayer oldPlayer, boolean keepEverything) {
        copyAttachmentsFrom(oldPlayer, keepEverything);
    }

    /** Host side: uses the main hand on a block face: the block's {@code useItemOn}, then {@code useWithoutItem}, then the item. */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        ItemStack stack = getMainHandItem();
        BlockState state = level().getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        InteractionResult result = state.useItemOn(stack, level(), this, InteractionHand.MAIN_HAND, hit);
        if (result.consumesAction()) {
            return result;
        }
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND) {
            result = state.useWithoutItem(level(), this, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS
                : stack.getItem().useOn(new UseOnContext(this, InteractionHand.MAIN_HAND, hit));
    }

    /** Host side: uses the main-hand item in the air. */
    public InteractionResult useItem() {
        return getMainHandItem().getItem().use(level(), this, InteractionHand.MAIN_HAND);
    }

    /** Host side: uses the main hand on an entity, which fires Fabric's {@code UseEntityCallback}. */
    public InteractionResult interactOn(Entity entity) {
        return UseEntityCallback.EVENT.invoker().interact(this, level(), InteractionHand.MAIN_HAND, entity, null);
    }
}
