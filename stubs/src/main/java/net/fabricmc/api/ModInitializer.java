// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
