/*
 * A MinecartItem that adds no behaviour of its own. ModItems builds it with
 * ModEntities.GOLDEN_MINECART, so using it places that entity type on a rail.
 */
package com.solnoza;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MinecartItem;

/** Minecart item that places the golden minecart. */
public class GoldenMinecartItem extends MinecartItem {

    public GoldenMinecartItem(final EntityType<? extends AbstractMinecart> type, final Item.Properties properties) {
        super(type, properties);
    }
}
