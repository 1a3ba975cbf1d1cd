/*
 * Registers client-side renderers for four custom minecart entity types when the client
 * initializes. The golden cart gets its own renderer class, while the wooden, diamond and
 * netherite carts share one tiered renderer that differs only by the texture it is given.
 */
package com.solnoza.client;

import com.solnoza.ModEntities;
import com.solnoza.cart.ModCarts;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.resources.Identifier;

/**
 * Client half of the mod: registers the custom minecart renderers.
 */
public final class SolnozaModClient implements ClientModInitializer {

    /**
     * Namespace for the texture identifiers below, so each path resolves inside this mod's own
     * assets.
     */
    private static final String MOD_ID = "solnoza";

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.GOLDEN_MINECART, GoldenMinecartRenderer::new);

        // The registry calls this factory with a renderer context, which is forwarded to the
        // shared renderer together with this cart's texture.
        EntityRendererRegistry.register(ModCarts.WOODEN_MINECART, ctx ->
                new TieredMinecartRenderer(ctx,
                        Identifier.fromNamespaceAndPath(MOD_ID,
                                "textures/entity/minecart/wooden_minecart.png")));

        EntityRendererRegistry.register(ModCarts.DIAMOND_MINECART, ctx ->
                new TieredMinecartRenderer(ctx,
                        Identifier.fromNamespaceAndPath(MOD_ID,
                                "textures/entity/minecart/diamond_minecart.png")));

        EntityRendererRegistry.register(ModCarts.NETHERITE_MINECART, ctx ->
                new TieredMinecartRenderer(ctx,
                        Identifier.fromNamespaceAndPath(MOD_ID,
                                "textures/entity/minecart/netherite_minecart.png")));
    }
}
