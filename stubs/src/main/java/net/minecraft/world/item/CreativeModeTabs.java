// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.item;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));

    private CreativeModeTabs() {
    }

    /** Host side: the tab's vanilla entries (the rail part of tools and utilities), then Fabric's listeners. */
    public static List<ItemStack> buildContents(ResourceKey<CreativeModeTab> tab) {
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
        if (tab.equals(TOOLS_AND_UTILITIES)) {
            for (Item item : List.of(Items.RAIL, Items.POWERED_RAIL, Items.ACTIVATOR_RAIL, Items.MINECART)) {
                output.accept(item);
            }
        }
        CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(output);
        return output.getDisplayStacks();
    }
}
