/*
 * Registers the golden minecart entity type in the static initialiser. The empty register() lets
 * the mod initializer load this class, and so run the registration, at a chosen point in startup.
 */
package com.solnoza;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {

	public static final ResourceKey<EntityType<?>> GOLDEN_MINECART_KEY = ResourceKey.create(
			Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "golden_minecart"));

	/**
	 * Uses the same size (0.98 by 0.7), seat height 0.1875 and tracking range 8 as the tiered
	 * carts in ModCarts. With noLootTable, the entity's getDropItem decides what the cart drops.
	 */
	public static final EntityType<GoldenMinecart> GOLDEN_MINECART = Registry.register(
			BuiltInRegistries.ENTITY_TYPE,
			GOLDEN_MINECART_KEY,
			EntityType.Builder.of(GoldenMinecart::new, MobCategory.MISC)
					.noLootTable()
					.sized(0.98F, 0.7F)
					.passengerAttachments(new float[] { 0.1875F })
					.clientTrackingRange(8)
					.build(GOLDEN_MINECART_KEY));

	private ModEntities() {}

	public static void register() {}
}
