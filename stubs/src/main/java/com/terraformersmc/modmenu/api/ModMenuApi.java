// Stand-in for Mod Menu's API (not TerraformersMC's code): only what Solnoza calls, written from its callers.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
