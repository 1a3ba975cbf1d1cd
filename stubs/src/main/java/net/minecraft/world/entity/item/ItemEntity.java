// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An item lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Unlike the game, this gives no random starting motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
