// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The plain, rideable minecart. */
public class Minecart extends AbstractMinecart {

    public Minecart(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDropItem() {
        return Items.MINECART;
    }
}
