// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.item;

/** A creative inventory tab; its entries are built by {@link CreativeModeTabs#buildContents}. */
public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}
