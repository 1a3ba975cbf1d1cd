/*
 * Registers the mod's two rail blocks and their block items under the solnoza namespace in the
 * built-in block and item registries. All registration runs in static initialisers, so calling the
 * empty register() triggers it by loading the class. Each key is created before the entry that
 * uses it, and each item wraps its already registered block.
 */
package com.solnoza.rails;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ModRails {

    public static final ResourceKey<Block> WOODEN_RAIL_KEY = ResourceKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("solnoza", "wooden_rail")
    );

    /**
     * Copies every property of the vanilla rail, then setId stamps the same key that is passed to
     * Registry.register.
     */
    public static final Block WOODEN_RAIL = Registry.register(
            BuiltInRegistries.BLOCK,
            WOODEN_RAIL_KEY,
            new WoodenRailBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.RAIL)
                    .setId(WOODEN_RAIL_KEY))
    );

    /**
     * The item key shares the block's path. Blocks and items live in separate registries, so the
     * identical identifier does not collide.
     */
    public static final ResourceKey<Item> WOODEN_RAIL_ITEM_KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("solnoza", "wooden_rail")
    );

    public static final Item WOODEN_RAIL_ITEM = Registry.register(
            BuiltInRegistries.ITEM,
            WOODEN_RAIL_ITEM_KEY,
            new BlockItem(WOODEN_RAIL, new Item.Properties().setId(WOODEN_RAIL_ITEM_KEY))
    );

    public static final ResourceKey<Block> COPPER_POWERED_RAIL_KEY = ResourceKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("solnoza", "copper_powered_rail")
    );

    /**
     * Starts from a full copy of the vanilla powered rail. This field must stay above the item
     * field that reads COPPER_POWERED_RAIL, because static initialisers run in declaration order.
     */
    public static final Block COPPER_POWERED_RAIL = Registry.register(
            BuiltInRegistries.BLOCK,
            COPPER_POWERED_RAIL_KEY,
            new CopperPoweredRailBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.POWERED_RAIL)
                    .setId(COPPER_POWERED_RAIL_KEY))
    );

    public static final ResourceKey<Item> COPPER_POWERED_RAIL_ITEM_KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("solnoza", "copper_powered_rail")
    );

    public static final Item COPPER_POWERED_RAIL_ITEM = Registry.register(
            BuiltInRegistries.ITEM,
            COPPER_POWERED_RAIL_ITEM_KEY,
            new BlockItem(COPPER_POWERED_RAIL, new Item.Properties().setId(COPPER_POWERED_RAIL_ITEM_KEY))
    );

    private ModRails() {
    }

    /**
     * The body is empty. Calling it loads the class, which runs every registration above in
     * declaration order.
     */
    public static void register() {
    }
}
