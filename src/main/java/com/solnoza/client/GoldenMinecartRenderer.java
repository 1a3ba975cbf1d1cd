/*
 * Hands the tiered minecart renderer its context and the golden minecart texture in the solnoza
 * namespace, leaving all drawing to that superclass.
 */
package com.solnoza.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

/** The golden minecart, drawn with its golden texture. */
public class GoldenMinecartRenderer extends TieredMinecartRenderer {

    public GoldenMinecartRenderer(final EntityRendererProvider.Context context) {
        super(context, Identifier.fromNamespaceAndPath("solnoza", "textures/entity/minecart/golden_minecart.png"));
    }
}
