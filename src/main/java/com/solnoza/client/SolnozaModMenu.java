/*
 * Hooks the mod into ModMenu with a config screen that only displays values. Each request builds a
 * new screen that remembers the screen it was opened from. On init the screen reads the current
 * config, lays out centered text rows and adds a Done button that returns to that earlier screen.
 */
package com.solnoza.client;

import com.solnoza.config.SolnozaConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * ModMenu integration: shows a read-only summary of the current config.
 */
public class SolnozaModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference fits the factory's one-argument shape, so the screen ModMenu
        // passes in becomes the parent that Done returns to.
        return ConfigScreen::new;
    }

    /** Read-only summary of the current config values. */
    public static class ConfigScreen extends Screen {
        private final Screen parent;

        public ConfigScreen(Screen parent) {
            super(Component.literal("Solnoza"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            SolnozaConfig cfg = SolnozaConfig.get();
            // Empty strings serve as spacer rows, and the cart ceiling row is fixed text that is
            // not read from the config.
            String[] lines = {
                    "Golden minecart: " + cfg.goldenMinecartMultiplier + "x",
                    "High-speed rail: " + cfg.highSpeedRailMultiplier + "x",
                    "Ballast: " + cfg.ballastOneLayerMultiplier + "x (1 layer), "
                            + cfg.ballastTwoLayersMultiplier + "x (2 layers)",
                    "Speed ceiling: " + cfg.maxBlocksPerTick + " blocks/tick",
                    "Modern movement: " + (cfg.forceNewMovement ? "on" : "off"),
                    "",
                    "Cart ceilings: wooden 1.0 | golden 4.0 | diamond 6.0 | netherite 8.0",
                    "",
                    "Edit config/solnoza.json and restart to change these."
            };
            // Rows start 34 pixels from the top and sit 14 pixels apart, so the ninth and last row
            // lands at 34 + 8 * 14 = 146.
            int y = 34;
            for (String line : lines) {
                // Blank rows add no widget, but y still advances below, which leaves a visible
                // gap.
                if (!line.isEmpty()) {
                    StringWidget widget = new StringWidget(Component.literal(line), this.font);
                    // Centers each row on the screen: with a width of 400 and a 120-pixel label, x
                    // = 200 - 60 = 140.
                    widget.setPosition((this.width / 2) - (widget.getWidth() / 2), y);
                    this.addRenderableWidget(widget);
                }
                y += 14;
            }

            // The Done button is 200 wide, centered, and sits 30 pixels above the bottom edge.
            this.addRenderableWidget(
                    Button
                            .builder(Component.translatable("gui.done"), b -> this.onClose())
                            .bounds((this.width / 2) - 100, this.height - 30, 200, 20)
                            .build());
        }

        @Override
        public void onClose() {
            // Closing does nothing when no client is attached to the screen.
            if (this.minecraft != null) {
                this.minecraft.setScreenAndShow(this.parent);
            }
        }
    }
}
