// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
    public static final ModelLayerLocation MINECART = new ModelLayerLocation(Identifier.withDefaultNamespace("minecart"), "main");

    private ModelLayers() {
    }
}
