/*
 * Registers the station block, its block item and its block entity type in the game's built-in
 * registries, all under the "solnoza:station" identifier, through static field initializers that
 * run when the class is first loaded.
 */
package com.solnoza.station;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Station: stops minecarts, acts as a comparator source. */
public final class ModStation {

	public static final ResourceKey<Block> STATION_BLOCK_KEY = ResourceKey
			.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("solnoza", "station"));
	/**
	 * Copies stone's properties, then sets hardness 3.0 and blast resistance 6.0; setId must be
	 * given the same key the block is registered under.
	 */
	public static final Block STATION = Registry.register(BuiltInRegistries.BLOCK, STATION_BLOCK_KEY,
			new StationBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
					.strength(3.0F, 6.0F).setId(STATION_BLOCK_KEY)));

	public static final ResourceKey<Item> STATION_ITEM_KEY = ResourceKey
			.create(Registries.ITEM, Identifier.fromNamespaceAndPath("solnoza", "station"));
	/**
	 * Wraps the registered STATION block, so placing this item places that block.
	 */
	public static final Item STATION_ITEM = Registry.register(BuiltInRegistries.ITEM, STATION_ITEM_KEY,
			new BlockItem(STATION, new Item.Properties().setId(STATION_ITEM_KEY)));

	/** Block entity holding the station state (read by the comparator signal). */
	public static final BlockEntityType<StationBlockEntity> STATION_BLOCK_ENTITY = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			ResourceKey.create(Registries.BLOCK_ENTITY_TYPE,
					Identifier.fromNamespaceAndPath("solnoza", "station")),
			new BlockEntityType<>(StationBlockEntity::new, Set.of(STATION)));

	/**
	 * Only holds static constants, so it is never instantiated.
	 */
	private ModStation() {}

	/**
	 * An empty call still loads the class, running the initializers in declaration order, so
	 * STATION exists before the item and block entity type refer to it.
	 */
	public static void register() {
		// Touching the constants registers them.
	}
}
