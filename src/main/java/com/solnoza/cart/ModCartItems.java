/*
 * Registers the three tiered minecart items from the static initialiser, each pointing at the
 * matching entity type in ModCarts. Each key's path equals the name in CartTier, which is how
 * CartTier.item() finds these items. Reading ModCarts here loads it first if needed, so the entity
 * types exist before the items that place them.
 */
package com.solnoza.cart;

import com.solnoza.SolnozaMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MinecartItem;

/**
 * Items for the wooden / diamond / netherite minecart tiers. Each is a {@linkplain MinecartItem}
 * placing its tier's entity type from {@link ModCarts}.
 */
public final class ModCartItems {

    /**
     * These paths must stay identical to the CartTier names and to the ModCarts entity keys, or
     * the name-based lookups stop lining up.
     */
    public static final ResourceKey<Item> WOODEN_MINECART_KEY = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "wooden_minecart"));
    public static final ResourceKey<Item> DIAMOND_MINECART_KEY = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "diamond_minecart"));
    public static final ResourceKey<Item> NETHERITE_MINECART_KEY = ResourceKey.create(
            Registries.ITEM, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "netherite_minecart"));

    /**
     * A plain MinecartItem with a stack size of one. Dispenser placement for it is set up
     * separately in SolnozaMod.
     */
    public static final Item WOODEN_MINECART = Registry.register(
            BuiltInRegistries.ITEM, WOODEN_MINECART_KEY,
            new MinecartItem(ModCarts.WOODEN_MINECART, new Item.Properties().stacksTo(1).setId(WOODEN_MINECART_KEY)));

    public static final Item DIAMOND_MINECART = Registry.register(
            BuiltInRegistries.ITEM, DIAMOND_MINECART_KEY,
            new MinecartItem(ModCarts.DIAMOND_MINECART, new Item.Properties().stacksTo(1).setId(DIAMOND_MINECART_KEY)));

    public static final Item NETHERITE_MINECART = Registry.register(
            BuiltInRegistries.ITEM, NETHERITE_MINECART_KEY,
            new MinecartItem(ModCarts.NETHERITE_MINECART, new Item.Properties().stacksTo(1).setId(NETHERITE_MINECART_KEY)));

    private ModCartItems() {}
    /**
     * Empty; calling it loads the class and runs the three registrations above.
     */
    public static void register() {}
}
