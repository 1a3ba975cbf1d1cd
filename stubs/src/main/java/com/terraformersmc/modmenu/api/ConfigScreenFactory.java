// Stand-in for Mod Menu's API (not TerraformersMC's code): only what Solnoza calls, written from its callers.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
