/*
 * Registers the golden minecart item and the high-speed rail block item when the class first
 * loads. Each key is declared before the field that uses it, because static fields initialise top
 * to bottom. Reading ModEntities and ModBlocks here loads those classes first if needed, so the
 * entity type and block passed in are already registered.
 */
package com.solnoza;

import com.solnoza.block.ModBlocks;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public final class ModItems {

	public static final ResourceKey<Item> GOLDEN_MINECART_KEY = ResourceKey.create(
			Registries.ITEM, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "golden_minecart"));

	/**
	 * Stacks to one like the other carts. setId must receive the same key the item is registered
	 * under.
	 */
	public static final Item GOLDEN_MINECART = Registry.register(
			BuiltInRegistries.ITEM,
			GOLDEN_MINECART_KEY,
			new GoldenMinecartItem(
					ModEntities.GOLDEN_MINECART,
					new Item.Properties()
							.stacksTo(1)
							.setId(GOLDEN_MINECART_KEY)));

	public static final ResourceKey<Item> HIGH_SPEED_RAIL_KEY = ResourceKey.create(
			Registries.ITEM, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "high_speed_rail"));

	/**
	 * A BlockItem wrapping ModBlocks.HIGH_SPEED_RAIL, so placing the item puts down the high-speed
	 * rail block.
	 */
	public static final Item HIGH_SPEED_RAIL = Registry.register(
			BuiltInRegistries.ITEM,
			HIGH_SPEED_RAIL_KEY,
			new BlockItem(
					ModBlocks.HIGH_SPEED_RAIL,
					new Item.Properties().setId(HIGH_SPEED_RAIL_KEY)));

	private ModItems() {}

	public static void register() {}
}
