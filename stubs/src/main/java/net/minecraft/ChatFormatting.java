// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Fewer constants than Minecraft's, so ordinals differ.
     */
    DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, DARK_GRAY, BOLD, ITALIC
}
