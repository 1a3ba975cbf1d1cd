// Stand-in host: plays Fabric Loader's part at start-up, and no more.
package com.solnoza.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

/**
 * Reads {@code fabric.mod.json} from the classpath and runs its entrypoints as Fabric Loader does:
 * every {@code main} entrypoint's {@code onInitialize()}, then every {@code client} one's
 * {@code onInitializeClient()}. The start then opens each {@code modmenu} config screen and prints
 * its widgets' text, the stand-in's way of showing a screen.
 */
public final class Launcher {

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        initialize();
        for (ModMenuApi api : entrypoints("modmenu", ModMenuApi.class)) {
            Screen screen = api.getModConfigScreenFactory().create(null);
            Minecraft.getInstance().setScreenAndShow(screen);
            System.out.println("[" + screen.getTitle().getString() + "]");
            for (AbstractWidget widget : screen.renderables()) {
                System.out.println(widget.getMessage().getString());
            }
        }
    }

    /** Runs the {@code main}, then the {@code client} entrypoints. */
    public static void initialize() throws Exception {
        for (ModInitializer initializer : entrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        for (ClientModInitializer initializer : entrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
    }

    /** Creates each entrypoint of {@code key} that the mod's {@code fabric.mod.json} names. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (int i = 0; names != null && i < names.size(); i++) {
                created.add(type.cast(Class.forName(names.get(i).getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return created;
    }
}
