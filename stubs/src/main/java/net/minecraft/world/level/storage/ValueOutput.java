// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/** Saved values, kept as a JSON object. */
public class ValueOutput {
    private final JsonObject json = new JsonObject();

    public <T> void store(String key, Codec<T> codec, T value) {
        json.add(key, codec.encode(value));
    }

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        json.addProperty(key, value);
    }

    /** Host side: what was written, to be read back. */
    public ValueInput asInput() {
        return new ValueInput(json.deepCopy());
    }
}
