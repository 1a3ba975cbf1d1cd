// Stand-in for Fabric Loader / Fabric API (not FabricMC's code): only what Solnoza calls, written from its callers.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A creative tab's entries, in order. */
public class FabricCreativeModeTabOutput {
    private final List<ItemStack> stacks = new ArrayList<>();

    public void accept(ItemLike item) {
        stacks.add(new ItemStack(item));
    }

    /** Inserts the items, in order, right after {@code after}; at the end when it is not listed. */
    public void insertAfter(ItemLike after, ItemLike... items) {
        int index = stacks.size();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).is(after.asItem())) {
                index = i + 1;
            }
        }
        for (ItemLike item : items) {
            stacks.add(index++, new ItemStack(item));
        }
    }

    public List<ItemStack> getDisplayStacks() {
        return stacks;
    }
}
