/*
 * Registers an uncommon guide book that stacks to one and carries prebuilt written-book content,
 * plus a saved per-player boolean flag that survives death. register() must be called to install a
 * join listener, which gives the book only when the flag is not yet true and drops it if the
 * inventory is full.
 */
package com.solnoza.guide;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Registers the guide-book item and hands it to a player the first time they
 * join.
 */
public final class ModGuide {

    public static final ResourceKey<Item> GUIDE_BOOK_KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath("solnoza", "guide_book"));

    /**
     * setId reuses GUIDE_BOOK_KEY, so the item's own id matches the key it is registered under.
     */
    public static final Item GUIDE_BOOK = Registry.register(
            BuiltInRegistries.ITEM,
            GUIDE_BOOK_KEY,
            new GuideBookItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.UNCOMMON)
                    .component(DataComponents.WRITTEN_BOOK_CONTENT, GuideBookContent.build())
                    .setId(GUIDE_BOOK_KEY)));

    /**
     * copyOnDeath carries the flag onto the respawned player, so dying does not re-grant the book.
     */
    public static final AttachmentType<Boolean> RECEIVED_GUIDE = AttachmentRegistry.<Boolean>builder()
            .persistent(Codec.BOOL)
            .copyOnDeath()
            .buildAndRegister(Identifier.fromNamespaceAndPath("solnoza", "received_guide"));

    private ModGuide() {
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                giveOnFirstJoin(handler.getPlayer()));
    }

    private static void giveOnFirstJoin(ServerPlayer player) {
        // A player who was never flagged has no attachment, and Boolean.TRUE.equals treats that
        // null as not received.
        if (player == null || Boolean.TRUE.equals(player.getAttached(RECEIVED_GUIDE))) {
            return;
        }
        // The flag is set before the book is given.
        player.setAttached(RECEIVED_GUIDE, Boolean.TRUE);
        ItemStack book = new ItemStack(GUIDE_BOOK);
        // A false result from addItem means the book did not fit, so it is dropped at the player
        // instead.
        if (!player.addItem(book)) {
            player.drop(book, false);
        }
    }
}
