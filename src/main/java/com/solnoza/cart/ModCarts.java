/*
 * Registers three cart entity types, all built from the same TieredMinecartEntity constructor with
 * identical dimensions. The types differ only in their registry keys, and the shared constructor
 * receives the type it was built for. Registration runs in the static initialiser. SolnozaMod
 * calls the empty register() after ModItems and before ModCartItems.
 */
package com.solnoza.cart;

import com.solnoza.SolnozaMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Entity types for the wooden / diamond / netherite carts. All three use {@link TieredMinecartEntity},
 * which derives its tier from the entity type it was created with.
 */
public final class ModCarts {

    /**
     * These paths match the CartTier names and the item keys in ModCartItems.
     */
    public static final ResourceKey<EntityType<?>> WOODEN_MINECART_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "wooden_minecart"));
    public static final ResourceKey<EntityType<?>> DIAMOND_MINECART_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "diamond_minecart"));
    public static final ResourceKey<EntityType<?>> NETHERITE_MINECART_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(SolnozaMod.MOD_ID, "netherite_minecart"));

    /**
     * Size 0.98 by 0.7, seat at 0.1875 and tracking range 8 match the golden cart in ModEntities.
     * With noLootTable, the entity class decides what the cart drops.
     */
    public static final EntityType<TieredMinecartEntity> WOODEN_MINECART = Registry.register(
            BuiltInRegistries.ENTITY_TYPE, WOODEN_MINECART_KEY,
            EntityType.Builder.of(TieredMinecartEntity::new, MobCategory.MISC)
                    .noLootTable().sized(0.98F, 0.7F).passengerAttachments(new float[] { 0.1875F })
                    .clientTrackingRange(8).build(WOODEN_MINECART_KEY));

    /**
     * A builder change made to one tier has to be repeated for the other two for the carts to stay
     * physically identical.
     */
    public static final EntityType<TieredMinecartEntity> DIAMOND_MINECART = Registry.register(
            BuiltInRegistries.ENTITY_TYPE, DIAMOND_MINECART_KEY,
            EntityType.Builder.of(TieredMinecartEntity::new, MobCategory.MISC)
                    .noLootTable().sized(0.98F, 0.7F).passengerAttachments(new float[] { 0.1875F })
                    .clientTrackingRange(8).build(DIAMOND_MINECART_KEY));

    public static final EntityType<TieredMinecartEntity> NETHERITE_MINECART = Registry.register(
            BuiltInRegistries.ENTITY_TYPE, NETHERITE_MINECART_KEY,
            EntityType.Builder.of(TieredMinecartEntity::new, MobCategory.MISC)
                    .noLootTable().sized(0.98F, 0.7F).passengerAttachments(new float[] { 0.1875F })
                    .clientTrackingRange(8).build(NETHERITE_MINECART_KEY));

    /**
     * Not instantiable; all state is static.
     */
    private ModCarts() {}

    /**
     * Calling it loads the class, which runs the three registrations above.
     */
    public static void register() {}
}
