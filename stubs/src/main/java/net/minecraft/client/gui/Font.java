// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The GUI font: the stand-in gives each character 6 pixels. */
public class Font {
    public final int lineHeight = 9;

    public int width(Component text) {
        return text.getString().length() * 6;
    }
}
