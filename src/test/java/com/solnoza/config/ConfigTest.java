/*
 * Tests SolnozaConfig loading, defaulting, version migration and the mod-menu screen against the
 * real solnoza.json in the temporary config directory. Each test writes a JSON string to the file
 * and calls load(); anEditedCeilingChangesACartsSpeed shows the loaded values then drive cart
 * speed. restoreDefaults deletes the file and reloads after each test, so later tests start from
 * defaults.
 */
package com.solnoza.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.solnoza.ModTest;
import com.solnoza.block.ModBlocks;
import com.solnoza.cart.ModCarts;
import com.solnoza.client.SolnozaModMenu;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest {
    /**
     * Resolved once; the superclass static block has set the config directory before this class
     * initializes.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("solnoza.json");

    private static SolnozaConfig loadFrom(String json) throws IOException {
        Files.writeString(FILE, json);
        return SolnozaConfig.load();
    }

    /**
     * Runs after every test so a file written by one test never reaches the next; loading with no
     * file falls back to defaults.
     */
    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        SolnozaConfig.load();
    }

    @Test
    void firstStartWritesEveryKey() throws IOException {
        Files.deleteIfExists(FILE);
        SolnozaConfig.load();
        // The file written on first start must hold exactly these nine keys, no more and no fewer.
        assertEquals(Set.of("goldenMinecartMultiplier", "highSpeedRailMultiplier", "ballastOneLayerMultiplier",
                "ballastTwoLayersMultiplier", "ballastOneLayerCeilingFraction", "ballastTwoLayersCeilingFraction",
                "maxBlocksPerTick", "configVersion", "forceNewMovement"),
                JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().keySet());
    }

    @Test
    void loadKeepsDefaultsForWhatIsMissingWrongOrOutOfRange() throws IOException {
        // 7 is accepted; the string "fast" where a number belongs leaves the default 20; 0 for a
        // boolean leaves forceNewMovement at true instead of reading as false.
        SolnozaConfig config = loadFrom("{\"goldenMinecartMultiplier\": 7, \"highSpeedRailMultiplier\": \"fast\", \"forceNewMovement\": 0}");
        assertEquals(7.0, config.goldenMinecartMultiplier);
        assertEquals(20.0, config.highSpeedRailMultiplier);
        assertTrue(config.forceNewMovement);
        // Both a JSON array and unparsable text leave the golden multiplier at its default of 5.
        for (String broken : List.of("[1, 2]", "{ broken")) {
            assertEquals(5.0, loadFrom(broken).goldenMinecartMultiplier);
        }
        // A file that fails to parse is left on disk as written.
        assertEquals("{ broken", Files.readString(FILE));
        // The one-layer multiplier 0.5 is replaced by 2, NaN for two layers by 5, and 99 blocks
        // per tick is brought down to 50.
        config = loadFrom("{\"ballastOneLayerMultiplier\": 0.5, \"ballastTwoLayersMultiplier\": NaN, \"maxBlocksPerTick\": 99, \"configVersion\": 3}");
        assertEquals(2.0, config.ballastOneLayerMultiplier);
        assertEquals(5.0, config.ballastTwoLayersMultiplier);
        assertEquals(50.0, config.maxBlocksPerTick);
    }

    @Test
    void olderVersionsAreMigrated() throws IOException {
        // Version 1 files get 8 whatever they held; version 2 files get 8 only when they held 20,
        // so 12 stays 12; version 3 values are kept as written.
        assertEquals(8.0, loadFrom("{\"configVersion\": 1, \"maxBlocksPerTick\": 4}").maxBlocksPerTick);
        assertEquals(8.0, loadFrom("{\"configVersion\": 2, \"maxBlocksPerTick\": 20}").maxBlocksPerTick);
        assertEquals(12.0, loadFrom("{\"configVersion\": 2, \"maxBlocksPerTick\": 12}").maxBlocksPerTick);
        assertEquals(20.0, loadFrom("{\"configVersion\": 3, \"maxBlocksPerTick\": 20}").maxBlocksPerTick);
        assertTrue(Files.readString(FILE).contains("\"configVersion\": 3"));
    }

    @Test
    void anEditedCeilingChangesACartsSpeed() throws IOException {
        loadFrom("{\"maxBlocksPerTick\": 3.0, \"configVersion\": 3}");
        // Netherite on powered high-speed rail otherwise reaches 8 blocks per tick; with the
        // ceiling edited to 3 it must top out at 3 within 30 ticks.
        assertEquals(3.0, speedAfter(cart(track(ModBlocks.HIGH_SPEED_RAIL, 200, 0, true), ModCarts.NETHERITE_MINECART, 0.5), 30), 1e-9);
    }

    @Test
    void modMenuScreenShowsTheValuesAndDoneGoesBack() throws IOException {
        loadFrom("{\"goldenMinecartMultiplier\": 6.5}");
        // Done must return to exactly this parent instance.
        Screen parent = new SolnozaModMenu.ConfigScreen(null);
        Screen screen = new SolnozaModMenu().getModConfigScreenFactory().create(parent);
        Minecraft.getInstance().setScreenAndShow(screen);
        List<AbstractWidget> widgets = screen.renderables();
        // The first widget is the golden multiplier label, shown with one decimal and an x.
        assertEquals("Golden minecart: 6.5x", widgets.get(0).getMessage().getString());
        ((Button) widgets.get(widgets.size() - 1)).onPress();
        // The last widget is taken as Done; pressing it must make the parent the current screen.
        assertSame(parent, Minecraft.getInstance().screen);
    }
}
