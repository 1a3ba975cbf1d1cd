/*
 * Fabric entry point. It loads the config, then loads each registry-holding class in a fixed
 * order. It also sets up dispenser placement for the four custom carts, inserts every custom item
 * into the vanilla Tools and Utilities creative tab, and logs one line. The config is loaded
 * before any cart or block class is touched.
 */
package com.solnoza;

import com.solnoza.block.ModBlocks;
import com.solnoza.cart.ModCartItems;
import com.solnoza.cart.ModCarts;
import com.solnoza.config.SolnozaConfig;
import com.solnoza.guide.ModGuide;
import com.solnoza.junction.ModJunction;
import com.solnoza.rails.ModRails;
import com.solnoza.station.ModStation;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.dispenser.MinecartDispenseItemBehavior;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SolnozaMod implements ModInitializer {

	public static final String MOD_ID = "solnoza";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Loaded first because GoldenMinecart reads its speed multiplier from SolnozaConfig.
		SolnozaConfig.load();
		// Blocks come before items, since ModItems' high-speed rail BlockItem wraps
		// ModBlocks.HIGH_SPEED_RAIL.
		ModBlocks.register();
		ModRails.register();
		// Entity types are loaded before items, because each cart item is built with the entity
		// type it places.
		ModEntities.register();
		ModItems.register();
		ModCarts.register();        // tiered entities (wooden/diamond/netherite)
		ModCartItems.register();    // tiered items
		ModStation.register();
		ModJunction.register();
		ModGuide.register();

		// Dispensers place each cart item as its matching entity type.
		DispenserBlock.registerBehavior(
				ModItems.GOLDEN_MINECART,
				new MinecartDispenseItemBehavior(ModEntities.GOLDEN_MINECART));

		// The same wiring for the three tiered carts. Without it, dispensers would use their
		// default dispense behaviour for these items instead of placing a cart.
		DispenserBlock.registerBehavior(
				ModCartItems.WOODEN_MINECART,     new MinecartDispenseItemBehavior(ModCarts.WOODEN_MINECART));
		DispenserBlock.registerBehavior(
				ModCartItems.DIAMOND_MINECART,    new MinecartDispenseItemBehavior(ModCarts.DIAMOND_MINECART));
		DispenserBlock.registerBehavior(
				ModCartItems.NETHERITE_MINECART,  new MinecartDispenseItemBehavior(ModCarts.NETHERITE_MINECART));

		// The vanilla tab is addressed by its resource key so the Fabric event can target its
		// output.
		ResourceKey<CreativeModeTab> toolsAndUtilities =
				ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));
		// Each insertAfter places an item directly after an anchor item. Every later cart line
		// anchors on the item the previous line inserted, so the lines must keep this order. The
		// result is Minecart, Golden, Wooden, Diamond, Netherite.
		CreativeModeTabEvents.modifyOutputEvent(toolsAndUtilities)
				.register(output -> {
					// Custom carts right after the vanilla Minecart.
					output.insertAfter(Items.MINECART, ModItems.GOLDEN_MINECART);
					output.insertAfter(ModItems.GOLDEN_MINECART, ModCartItems.WOODEN_MINECART);
					output.insertAfter(ModCartItems.WOODEN_MINECART, ModCartItems.DIAMOND_MINECART);
					output.insertAfter(ModCartItems.DIAMOND_MINECART, ModCartItems.NETHERITE_MINECART);
					// Rails and rail tools next to their vanilla counterparts.
					output.insertAfter(Items.RAIL, ModRails.WOODEN_RAIL_ITEM);
					output.insertAfter(Items.POWERED_RAIL, ModRails.COPPER_POWERED_RAIL_ITEM);
					// The high-speed rail follows the activator rail. The junction rail,
					// destination tag, station and guide book then chain after it in that order.
					output.insertAfter(Items.ACTIVATOR_RAIL, ModItems.HIGH_SPEED_RAIL);
					output.insertAfter(ModItems.HIGH_SPEED_RAIL, ModJunction.JUNCTION_RAIL_ITEM);
					output.insertAfter(ModJunction.JUNCTION_RAIL_ITEM, ModJunction.DESTINATION_TAG);
					output.insertAfter(ModJunction.DESTINATION_TAG, ModStation.STATION_ITEM);
					output.insertAfter(ModStation.STATION_ITEM, ModGuide.GUIDE_BOOK);
				});
		// The multipliers in this message are fixed text that matches the CartTier constants.
		// Changing a tier will not update the message.
		LOGGER.info(
				"Solnoza initialized - tiered minecarts (wooden 0.75x, diamond 8x, netherite 12x)!");
	}
}
