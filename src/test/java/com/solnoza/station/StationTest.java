/*
 * Tests the station block on a straight east-west track. A helper builds the line with a station
 * placed under its rail at x 10, and each test reads that level. The tests check the placed
 * block's state, that the station stops and holds a passing cart, that the comparator signal
 * follows the hold, that redstone power launches the cart along the station's facing, and that the
 * hold survives a save and load of the block entity.
 */
package com.solnoza.station;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnoza.ModTest;
import com.solnoza.block.ModBlocks;
import com.solnoza.cart.ModCarts;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class StationTest extends ModTest {
    private static final BlockPos STATION = new BlockPos(10, 0, 0);

    /** An east-west line with a station placed under its rail at x 10 by a player looking east. */
    private static ServerLevel lineWithStation(Block rail, boolean powered) {
        ServerLevel level = track(rail, 40, 0, powered);
        // The cell is emptied first, so the player's click below can place the station into it.
        level.setBlock(STATION, Blocks.AIR.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        // In Minecraft a yaw of 270 looks toward +x, so the station placed below should face east,
        // as the first test checks.
        player.setYRot(270);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModStation.STATION_ITEM));
        // Clicking the east face of the block at x 9 puts the new block in the cell east of it,
        // which is STATION.
        player.useItemOn(STATION.west(), Direction.EAST);
        return level;
    }

    private static int comparator(ServerLevel level) {
        // The comparator reading is 0 while nothing is held and 15 once a cart is held, as the
        // third test shows.
        return level.getBlockState(STATION).getAnalogOutputSignal(level, STATION, Direction.WEST);
    }

    @Test
    void placedStationFacesTheWayThePlayerLooks() {
        BlockState state = lineWithStation(Blocks.RAIL, false).getBlockState(STATION);
        assertTrue(state.is(ModStation.STATION));
        assertEquals(Direction.EAST, state.getValue(StationBlock.FACING));
        assertEquals(false, state.getValue(StationBlock.POWERED));
    }

    @Test
    void unpoweredStationCatchesACartPassingItsCellWithinOneTickAndHoldsIt() {
        // A netherite cart starts at speed 8.0 on a line built with powered high-speed rail. This
        // is the hard case for a catch.
        AbstractMinecart cart = cart(lineWithStation(ModBlocks.HIGH_SPEED_RAIL, true), ModCarts.NETHERITE_MINECART, 8.0);
        assertEquals(0.0, speedAfter(cart, 3));
        // Here x 10.5 is the middle of block 10, so the cart is stopped centred over the station,
        // not somewhere past it.
        assertEquals(10.5, cart.getX());
        // Twenty more ticks on the powered line still give speed 0, so the hold keeps the cart in
        // place and does not only brake it.
        assertEquals(0.0, speedAfter(cart, 20));
        assertEquals(10.5, cart.getX());
    }

    @Test
    void comparatorReadsTheHoldAndAPoweredStationLaunchesAlongItsFacing() {
        ServerLevel level = lineWithStation(Blocks.RAIL, false);
        assertEquals(0, comparator(level));
        AbstractMinecart cart = cart(level, EntityType.MINECART, 1.0);
        // At speed 1.0 on plain rail, sixty ticks are enough to reach the station and be held.
        assertEquals(0.0, speedAfter(cart, 60));
        assertTrue(cart.getBoundingBox().intersects(new AABB(STATION.above())));
        assertEquals(15, comparator(level));

        // A redstone block placed beside the station powers it.
        level.setBlock(STATION.south(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        // One tick after power arrives, the speed is LAUNCH_SPEED scaled by 0.975, and the next
        // line checks that the push is toward +x, the station's FACING.
        assertEquals(StationBlockEntity.LAUNCH_SPEED * 0.975, speedAfter(cart, 1), 1e-9);
        assertTrue(cart.getDeltaMovement().x > 0);
        assertEquals(0, comparator(level));
        speedAfter(cart, 5);
        // Past x 11.5, the middle of block 11, the cart has left the station's cell.
        assertTrue(cart.getX() > 11.5);
    }

    @Test
    void holdingIsSavedAndLoaded() {
        ServerLevel level = lineWithStation(Blocks.RAIL, false);
        AbstractMinecart cart = cart(level, EntityType.MINECART, 1.0);
        speedAfter(cart, 60);
        // A fresh block entity at the same position and state is loaded from the held station's
        // saved custom data. If the hold were not written and read back, isHolding would be false.
        StationBlockEntity loaded = new StationBlockEntity(STATION, level.getBlockState(STATION));
        loaded.loadCustomOnly(level.getBlockEntity(STATION).saveCustomOnly().asInput());
        assertTrue(loaded.isHolding());
    }
}
