/*
 * Per-tier constants for the three tiered carts: a registry path, a speed multiplier and a
 * per-tick distance cap. It also offers a lookup from that path to the registered item.
 */
package com.solnoza.cart;

import com.solnoza.SolnozaMod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public enum CartTier {
    WOODEN ("wooden_minecart",  0.75D, 1.0D),
    DIAMOND ("diamond_minecart", 8.0D, 6.0D),
    NETHERITE("netherite_minecart", 12.0D, 8.0D);

    public final String name;
    public final double speedMultiplier;
    public final double maxBlocksPerTick;

    CartTier(final String name, final double speedMultiplier, final double maxBlocksPerTick) {
        this.name = name;
        this.speedMultiplier = speedMultiplier;
        this.maxBlocksPerTick = maxBlocksPerTick;
    }

    public Item item() {
        // Looked up by name on each call, so it resolves to the right item only after ModCartItems
        // has registered an item with the same path.
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, name));
    }
}
