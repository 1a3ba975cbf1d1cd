package com.solnoza.config;

import com.solnoza.SolnozaMod;
import com.solnoza.block.HighSpeedRailBlock;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Runtime configuration: a small hand-rolled JSON file in
 * {@code config/solnoza.json}.
 *
 * <p>Sanity clamps mean that a hand-edited bad value is replaced on load:
 * multipliers collapse to their defaults below 1.0 but may freely exceed 1.0,
 * and the hard speed ceiling is clamped to a finite, sane range.
 */
public final class SolnozaConfig {

    public double goldenMinecartMultiplier = 5.0;
    public double highSpeedRailMultiplier = HighSpeedRailBlock.SPEED_MULTIPLIER;
    public double ballastOneLayerMultiplier = 2.0;
    public double ballastTwoLayersMultiplier = 5.0;
    /** Ceiling fraction for one ballast layer (default 0.65). */
    public double ballastOneLayerCeilingFraction = 0.65;
    /** Ceiling fraction for two ballast layers (default 0.80). */
    public double ballastTwoLayersCeilingFraction = 0.80;
    public double maxBlocksPerTick = 8.0;
    /** Config-file schema version; see {@link #CURRENT_VERSION}. */
    public int configVersion = CURRENT_VERSION;
    /** Schema version this build writes. */
    public static final int CURRENT_VERSION = 3;
    /** Whether modern minecart movement is forced. */
    public boolean forceNewMovement = true;

    /**
     * Volatile so the double-checked locking in get() publishes a fully built object.
     */
    private static volatile SolnozaConfig instance;

    private SolnozaConfig() {
    }

    /** Returns the current config, creating defaults if none has been loaded yet. */
    public static SolnozaConfig get() {
        // The field is read once into a local so the fast path does a single volatile read.
        SolnozaConfig local = instance;
        if (local == null) {
            synchronized (SolnozaConfig.class) {
                local = instance;
                if (local == null) {
                    local = new SolnozaConfig();
                    instance = local;
                }
            }
        }
        return local;
    }

    /**
     * Loads the config file if present (missing keys keep their defaults, so a
     * partial file still works), then writes it back so new keys appear. A file
     * that cannot be read is left as it is, for the user to mend.
     */
    public static SolnozaConfig load() {
        // The fresh object's field values act as the fallbacks for every missing or mistyped key.
        SolnozaConfig config = new SolnozaConfig();
        Path path = configPath();
        boolean writeBack = true;
        if (path != null && Files.isRegularFile(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                JsonElement parsed = JsonParser.parseReader(reader);
                if (parsed != null && parsed.isJsonObject()) {
                    config.readFrom(parsed.getAsJsonObject());
                } else {
                    SolnozaMod.LOGGER.warn("{} is not a JSON object - using defaults", path);
                }
            } catch (Exception broken) {
                SolnozaMod.LOGGER.warn("Could not read {} ({}) - using defaults", path, broken.toString());
                // Skipping the write-back keeps an unparseable file on disk instead of overwriting
                // it with defaults.
                writeBack = false;
            }
        }
        // Clamping happens before publishing, so get() never hands out unchecked values.
        config.clampToSanity();
        // This replaces any instance get() created earlier. Holders of the old reference keep its
        // values.
        instance = config;
        if (writeBack) {
            config.save();
        }

        SolnozaMod.LOGGER.info("Solnoza config: golden={}x, highSpeedRail={}x, ballast={}x/{}x, clamp={} b/t, forceNewMovement={}",
                config.goldenMinecartMultiplier, config.highSpeedRailMultiplier,
                config.ballastOneLayerMultiplier, config.ballastTwoLayersMultiplier,
                config.maxBlocksPerTick, config.forceNewMovement);
        return config;
    }

    // --- JSON IO -------------------------------------------------------------

    private void readFrom(JsonObject json) {
        goldenMinecartMultiplier = readDouble(json, "goldenMinecartMultiplier", goldenMinecartMultiplier);
        highSpeedRailMultiplier = readDouble(json, "highSpeedRailMultiplier", highSpeedRailMultiplier);
        ballastOneLayerMultiplier = readDouble(json, "ballastOneLayerMultiplier", ballastOneLayerMultiplier);
        ballastTwoLayersMultiplier = readDouble(json, "ballastTwoLayersMultiplier", ballastTwoLayersMultiplier);
        ballastOneLayerCeilingFraction = readDouble(json, "ballastOneLayerCeilingFraction",
                ballastOneLayerCeilingFraction);
        ballastTwoLayersCeilingFraction = readDouble(json, "ballastTwoLayersCeilingFraction",
                ballastTwoLayersCeilingFraction);
        maxBlocksPerTick = readDouble(json, "maxBlocksPerTick", maxBlocksPerTick);
        forceNewMovement = readBoolean(json, "forceNewMovement", forceNewMovement);

        // A file without this key counts as version 1 and gets both migrations. The cast
        // truncates, so 2.9 is treated as 2.
        configVersion = (int) readDouble(json, "configVersion", 1.0);
        // Migrate the speed ceiling from older schema versions.
        if (configVersion < 2 && maxBlocksPerTick <= 8.0) {
            maxBlocksPerTick = 16.0;
        }
        if (configVersion < 3 && maxBlocksPerTick >= 16.0) {
            maxBlocksPerTick = 8.0;
        }
        // Stamped to the current schema so the written-back file is not migrated again on the next
        // load.
        configVersion = CURRENT_VERSION;
    }

    private JsonObject writeTo() {
        JsonObject json = new JsonObject();
        json.addProperty("goldenMinecartMultiplier", goldenMinecartMultiplier);
        json.addProperty("highSpeedRailMultiplier", highSpeedRailMultiplier);
        json.addProperty("ballastOneLayerMultiplier", ballastOneLayerMultiplier);
        json.addProperty("ballastTwoLayersMultiplier", ballastTwoLayersMultiplier);
        json.addProperty("ballastOneLayerCeilingFraction", ballastOneLayerCeilingFraction);
        json.addProperty("ballastTwoLayersCeilingFraction", ballastTwoLayersCeilingFraction);
        json.addProperty("maxBlocksPerTick", maxBlocksPerTick);
        json.addProperty("configVersion", configVersion);
        json.addProperty("forceNewMovement", forceNewMovement);
        return json;
    }

    private void save() {
        Path path = configPath();
        if (path == null) {
            return;
        }
        try {
            Files.createDirectories(path.getParent());
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // Output is pretty-printed with a trailing newline, for hand editing.
            Files.writeString(path, gson.toJson(writeTo()) + System.lineSeparator(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException notWritable) {
            // A read-only config dir must never break the game; the in-memory config still applies.
            SolnozaMod.LOGGER.warn("Could not write {} ({})", path, notWritable.toString());
        }
    }

    /** Multipliers below 1.0 (including NaN / negatives from a bad file) collapse to the default. */
    private void clampToSanity() {
        goldenMinecartMultiplier = sane(goldenMinecartMultiplier, 5.0);
        highSpeedRailMultiplier = sane(highSpeedRailMultiplier, HighSpeedRailBlock.SPEED_MULTIPLIER);
        ballastOneLayerMultiplier = sane(ballastOneLayerMultiplier, 2.0);
        ballastTwoLayersMultiplier = sane(ballastTwoLayersMultiplier, 5.0);
        // The speed ceiling ends up in [1, 50]. 0.5 or NaN becomes 8, and 1e9 becomes 50.
        maxBlocksPerTick = Math.min(50.0, sane(maxBlocksPerTick, 8.0));
    }

    // --- Value access --------------------------------------------------------

    private static double sane(double value, double fallback) {
        // Exactly 1.0 is kept. Infinities fail isFinite and fall back.
        if (Double.isFinite(value) && !(value < 1.0)) {
            return value;
        }
        return fallback;
    }

    private static double readDouble(JsonObject json, String key, double fallback) {
        try {
            JsonElement element = json.get(key);
            // Numbers written as strings, such as "5", are not accepted and keep the default.
            if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
                return fallback;
            }
            return element.getAsDouble();
        } catch (RuntimeException e) {
            return fallback; // wrong type or malformed number - keep the default
        }
    }

    private static boolean readBoolean(JsonObject json, String key, boolean fallback) {
        try {
            JsonElement element = json.get(key);
            if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isBoolean()) {
                return fallback;
            }
            return element.getAsBoolean();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * This returns null when no Fabric loader is available. load() then neither reads nor writes a
     * file.
     */
    private static Path configPath() {
        try {
            return FabricLoader.getInstance().getConfigDir().resolve("solnoza.json");
        } catch (RuntimeException noLoader) {
            return null;
        }
    }
}
