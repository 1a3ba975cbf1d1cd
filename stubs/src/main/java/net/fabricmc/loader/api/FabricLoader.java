// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path configDir = Path.of("config");

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** {@code config/} under the working directory, unless a run points it elsewhere. */
    public Path getConfigDir() {
        // Relative here, unlike Fabric Loader's absolute path.
        return configDir;
    }

    /** Host side: points the config folder elsewhere (a test's own folder). */
    public void setConfigDir(Path configDir) {
        this.configDir = configDir;
    }
}
