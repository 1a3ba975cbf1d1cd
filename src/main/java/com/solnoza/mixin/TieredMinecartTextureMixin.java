/*
 * Points the minecart model's render-type lookup inside vanilla submit at a tiered renderer's own
 * texture, so a tiered cart needs only a texture and no drawing code.
 */
package com.solnoza.mixin;

import com.solnoza.client.TieredMinecartRenderer;

import net.minecraft.client.renderer.entity.AbstractMinecartRenderer;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(AbstractMinecartRenderer.class)
public abstract class TieredMinecartTextureMixin {

    /** A tiered cart goes through the whole vanilla submit; only its texture is its own. */
    @ModifyArg(method = "submit",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/model/MinecartModel;renderType(Lnet/minecraft/resources/Identifier;)Lnet/minecraft/client/renderer/RenderType;"))
    private Identifier solnoza$tierTexture(Identifier texture) {
        // The cast through Object lets this compile, since the mixin class is not a
        // TieredMinecartRenderer. Any other renderer, the vanilla minecart included, keeps the
        // texture it passed in.
        return (Object) this instanceof TieredMinecartRenderer tiered ? tiered.getTexture() : texture;
    }
}
