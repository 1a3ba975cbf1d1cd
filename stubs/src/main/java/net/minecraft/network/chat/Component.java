// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, children included. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** Without the game's language files, a translatable text shows its key. */
    static MutableComponent translatable(String key) {
        return literal(key);
    }
}
