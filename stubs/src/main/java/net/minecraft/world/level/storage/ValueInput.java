// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

/** Saved values read back from a JSON object; a missing or undecodable value is empty. */
public class ValueInput {
    private final JsonObject json;

    public ValueInput(JsonObject json) {
        this.json = json;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        JsonElement element = json.get(key);
        try {
            return element == null ? Optional.empty() : Optional.of(codec.decode(element));
        } catch (RuntimeException undecodable) {
            return Optional.empty();
        }
    }

    public Optional<String> getString(String key) {
        return read(key, Codec.STRING);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return read(key, Codec.BOOL).orElse(fallback);
    }
}
