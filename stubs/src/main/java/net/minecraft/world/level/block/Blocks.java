// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    /**
     * A plain Block with default properties, whereas Minecraft's air is an AirBlock without
     * collision that is marked as air.
     */
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    /**
     * A plain Block here, so it never falls, whereas Minecraft's gravel is a falling block.
     */
    public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.6F, 0.6F)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().strength(5.0F, 6.0F)));
    public static final Block RAIL = register("rail", new RailBlock(Properties.of().strength(0.7F, 0.7F)));
    public static final Block POWERED_RAIL = register("powered_rail", new PoweredRailBlock(Properties.of().strength(0.7F, 0.7F)));
    public static final Block ACTIVATOR_RAIL = register("activator_rail", new PoweredRailBlock(Properties.of().strength(0.7F, 0.7F)));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of().strength(3.5F, 3.5F)));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK,
                ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)), block);
    }
}
