package com.solnoza.junction;

import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Destination-tagged rail switching for minecart trains. A minecart carries a
 * sorting destination ({@link CartDestination}, set by right-clicking with a
 * Destination Tag) and Junction Rails divert it onto the exit bound to that
 * destination. Each junction holds its own independent routing table, edited
 * by right-clicking the junction with a {@link #DESTINATION_TAG}; carts on
 * unbound destinations ride straight through. Junctions are not networked:
 * routing is local to a cart crossing a single rail.
 */
public final class ModJunction {
    private static final Identifier JUNCTION_RAIL_ID = Identifier.fromNamespaceAndPath("solnoza", "junction_rail");

    public static final ResourceKey<Block> JUNCTION_RAIL_BLOCK_KEY =
            ResourceKey.create(Registries.BLOCK, JUNCTION_RAIL_ID);
    public static final Block JUNCTION_RAIL = Registry.register(
            BuiltInRegistries.BLOCK,
            JUNCTION_RAIL_BLOCK_KEY,
            new JunctionRailBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.RAIL).setId(JUNCTION_RAIL_BLOCK_KEY))
    );

    public static final ResourceKey<Item> JUNCTION_RAIL_ITEM_KEY =
            ResourceKey.create(Registries.ITEM, JUNCTION_RAIL_ID);
    public static final Item JUNCTION_RAIL_ITEM = Registry.register(
            BuiltInRegistries.ITEM,
            JUNCTION_RAIL_ITEM_KEY,
            new BlockItem(JUNCTION_RAIL, new Item.Properties().setId(JUNCTION_RAIL_ITEM_KEY))
    );

    /** Holds the per-junction destination -> exit bindings (and the latched idle shape). */
    public static final BlockEntityType<JunctionRailBlockEntity> JUNCTION_RAIL_BLOCK_ENTITY =
            Registry.register(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE,
                    ResourceKey.create(Registries.BLOCK_ENTITY_TYPE, JUNCTION_RAIL_ID),
                    new BlockEntityType<>(JunctionRailBlockEntity::new, Set.of(JUNCTION_RAIL))
            );

    public static final ResourceKey<Item> DESTINATION_TAG_KEY =
            ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("solnoza", "destination_tag"));
    /**
     * The Destination Tag. Right-click a minecart to give it that destination
     * (rename the tag in an anvil to pick a name); right-click a Junction Rail
     * to bind that destination to an exit.
     */
    public static final Item DESTINATION_TAG = Registry.register(
            BuiltInRegistries.ITEM,
            DESTINATION_TAG_KEY,
            new Item(new Item.Properties().stacksTo(16).setId(DESTINATION_TAG_KEY))
    );

    private ModJunction() {
    }

    public static void register() {
        // Right-clicking a minecart with a Destination Tag sets its destination
        // to the tag's name, or clears it when the tag is unnamed.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.is(DESTINATION_TAG) || !(entity instanceof AbstractMinecart cart)) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            String destination = CartDestination.nameOf(stack);
            if (destination == null) {
                CartDestination.clear(cart);
                player.sendSystemMessage(Component.literal("Destination cleared (name the tag in an anvil to set one)."));
            } else {
                CartDestination.set(cart, destination);
                player.sendSystemMessage(Component.literal("Minecart destination set to \"" + destination + "\"."));
            }
            return InteractionResult.SUCCESS_SERVER;
        });
    }
}
