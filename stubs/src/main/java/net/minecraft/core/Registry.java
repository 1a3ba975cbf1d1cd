// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A registry: values stored by their key's identifier. */
public final class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> idOf = new HashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, ResourceKey<T> key, V value) {
        if (registry.byId.putIfAbsent(key.identifier(), value) != null) {
            throw new IllegalStateException("Duplicate registration: " + key.identifier());
        }
        registry.idOf.put(value, key.identifier());
        return value;
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Identifier getKey(T value) {
        return idOf.get(value);
    }
}
