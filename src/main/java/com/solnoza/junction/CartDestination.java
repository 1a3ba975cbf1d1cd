package com.solnoza.junction;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * A minecart's sorting destination, stored as a persistent attached value
 * holding the carrying item's custom name. Junction rails match it against
 * their bindings and destinations are compared case-sensitively.
 */
public final class CartDestination {
    /**
     * The destination text, absent for a cart with no destination.
     * Persists to world saves.
     */
    public static final AttachmentType<String> DESTINATION = AttachmentRegistry.createPersistent(
            Identifier.fromNamespaceAndPath("solnoza", "destination"), Codec.STRING);

    private CartDestination() {}

    /** The cart's destination, or null if it has none. */
    public static @Nullable String get(AbstractMinecart cart) {
        return cart.getAttached(DESTINATION);
    }

    public static void set(AbstractMinecart cart, String destination) {
        cart.setAttached(DESTINATION, destination);
    }

    public static void clear(AbstractMinecart cart) {
        cart.removeAttached(DESTINATION);
    }

    /** The destination an item names (its custom name, trimmed), or null if unnamed/blank. */
    public static @Nullable String nameOf(ItemStack stack) {
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        if (name == null) {
            return null;
        }
        String text = name.getString().trim();
        return text.isEmpty() ? null : text;
    }
}
