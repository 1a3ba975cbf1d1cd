// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MinecartRenderState extends EntityRenderState {
    public float yRot;
    public BlockState displayBlockState = Blocks.AIR.defaultBlockState();
}
