// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item RAIL = register("rail", new BlockItem(Blocks.RAIL, new Item.Properties()));
    public static final Item POWERED_RAIL = register("powered_rail", new BlockItem(Blocks.POWERED_RAIL, new Item.Properties()));
    public static final Item ACTIVATOR_RAIL = register("activator_rail", new BlockItem(Blocks.ACTIVATOR_RAIL, new Item.Properties()));
    public static final Item MINECART = register("minecart", new MinecartItem(EntityType.MINECART, new Item.Properties().stacksTo(1)));

    private Items() {
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)), item);
    }
}
