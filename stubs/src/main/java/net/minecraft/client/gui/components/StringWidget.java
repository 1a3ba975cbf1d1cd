// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A line of text, as wide as the font draws it. */
public class StringWidget extends AbstractWidget {

    public StringWidget(Component message, Font font) {
        super(0, 0, font.width(message), font.lineHeight, message);
    }
}
