// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

/** A world's game rules; {@code MAX_MINECART_SPEED} exists only with the minecart-improvements experiment. */
public final class GameRules {
    public static final GameRule<Integer> MAX_MINECART_SPEED = new GameRule<>("max_minecart_speed", 8);

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    public GameRules(boolean minecartImprovements) {
        if (minecartImprovements) {
            values.put(MAX_MINECART_SPEED, MAX_MINECART_SPEED.defaultValue());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) {
        if (!values.containsKey(rule)) {
            throw new IllegalArgumentException("Tried to access invalid game rule " + rule.id());
        }
        return (T) values.get(rule);
    }
}
