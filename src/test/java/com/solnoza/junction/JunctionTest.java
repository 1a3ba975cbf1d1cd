/*
 * Tests junction rails and destination tags: naming a cart's destination, binding a name to the
 * exit the player faces, cycling the redstone exit with an empty hand, routing carts through the
 * junction, saving state, and the shape helper. junctionLine builds an east-west line from x 0 to
 * 20 crossed at x 10 by a north-south line from z -10 to 10, with the junction on the crossing.
 * Carts start at x 0 heading east, so they always enter the junction from the west.
 */
package com.solnoza.junction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solnoza.ModEntities;
import com.solnoza.ModTest;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.RailShape;

import org.junit.jupiter.api.Test;

class JunctionTest extends ModTest {
    /**
     * Player yaw 0 faces south and 180 faces north; binding reads the exit from this facing.
     */
    private static final BlockPos JUNCTION = new BlockPos(10, 1, 0);
    private static final float SOUTH = 0;
    private static final float NORTH = 180;

    /** An east-west line with a junction at x 10 and branches running north and south from it. */
    private static ServerLevel junctionLine() {
        // 21 rails put x 10 in the middle of the east-west line.
        ServerLevel level = track(Blocks.RAIL, 21, 0, false);
        // The north-south branch overwrites the rail at x 10; the junction is set last so the
        // crossing stays an east-west junction while idle.
        for (int z = -10; z <= 10; z++) {
            level.setBlock(new BlockPos(10, 0, z), Blocks.STONE.defaultBlockState());
            level.setBlock(new BlockPos(10, 1, z), rail(Blocks.RAIL, RailShape.NORTH_SOUTH));
        }
        level.setBlock(JUNCTION, rail(ModJunction.JUNCTION_RAIL, RailShape.EAST_WEST));
        return level;
    }

    private static ServerPlayer player(ServerLevel level, String tagName, float yRot) {
        ServerPlayer player = new ServerPlayer(level);
        player.setYRot(yRot);
        ItemStack tag = new ItemStack(ModJunction.DESTINATION_TAG);
        // A null name leaves the tag unnamed, which drives the clearing and error paths.
        if (tagName != null) {
            tag.set(DataComponents.CUSTOM_NAME, Component.literal(tagName));
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, tag);
        return player;
    }

    private static JunctionRailBlockEntity junction(ServerLevel level) {
        return (JunctionRailBlockEntity) level.getBlockEntity(JUNCTION);
    }

    private static RailShape shape(ServerLevel level) {
        return level.getBlockState(JUNCTION).getValue(JunctionRailBlock.SHAPE);
    }

    @Test
    void tagOnACartSetsOrClearsItsDestination() {
        ServerLevel level = junctionLine();
        AbstractMinecart cart = cart(level, ModEntities.GOLDEN_MINECART, 0);
        // The name is trimmed, so " Mine " is stored as Mine.
        ServerPlayer named = player(level, " Mine ", SOUTH);
        named.interactOn(cart);
        assertEquals("Mine", CartDestination.get(cart));
        assertEquals("Minecart destination set to \"Mine\".", named.getChat().get(0));
        // An unnamed tag used on the cart clears its destination.
        player(level, null, SOUTH).interactOn(cart);
        assertNull(CartDestination.get(cart));
    }

    @Test
    void tagOnAJunctionBindsTheWayThePlayerFacesAndSneakingUnbinds() {
        ServerLevel level = junctionLine();
        ServerPlayer player = player(level, "Mine", SOUTH);
        // Yaw 0 faces south, so Mine is bound to the south exit.
        player.useItemOn(JUNCTION, Direction.UP);
        assertEquals(Direction.SOUTH, junction(level).getBinding("Mine"));
        assertEquals("Junction: \"Mine\" -> south.", player.getChat().get(0));
        // Sneaking with the same tag removes the binding again.
        player.setShiftKeyDown(true);
        player.useItemOn(JUNCTION, Direction.UP);
        assertNull(junction(level).getBinding("Mine"));
        ServerPlayer unnamed = player(level, null, SOUTH);
        // An unnamed tag binds nothing and only tells the player to name it.
        unnamed.useItemOn(JUNCTION, Direction.UP);
        assertEquals("This Destination Tag has no name - rename it in an anvil first.", unnamed.getChat().get(0));
    }

    @Test
    void emptyHandCyclesTheRedstoneExit() {
        ServerLevel level = junctionLine();
        ServerPlayer player = new ServerPlayer(level);
        // Five uses step through north, east, south, west and then off; the regex strips the
        // message frame so only the exit words are compared.
        for (int i = 0; i < 5; i++) {
            player.useItemOn(JUNCTION, Direction.UP);
        }
        assertEquals(java.util.List.of("north", "east", "south", "west", "off"),
                player.getChat().stream().map(line -> line.replaceAll("Junction: redstone exit |\\.", "")).toList());
        // Off is stored as null.
        assertNull(junction(level).getRedstoneExit());
    }

    @Test
    void cartsTakeTheirBoundExitsAndTheJunctionSpringsBack() {
        ServerLevel level = junctionLine();
        // Mine is bound south and Farm north before any cart arrives.
        player(level, "Mine", SOUTH).useItemOn(JUNCTION, Direction.UP);
        player(level, "Farm", NORTH).useItemOn(JUNCTION, Direction.UP);
        AbstractMinecart mine = cart(level, ModEntities.GOLDEN_MINECART, 1.0);
        player(level, "Mine", SOUTH).interactOn(mine);
        speedAfter(mine, 30);
        // x 10.5 is the centre of the branch block; z above 5 means the cart went south, as z
        // grows southward.
        assertEquals(10.5, mine.getX());
        assertTrue(mine.getZ() > 5);
        // Once the cart has passed, the junction shape is back to its idle east-west.
        assertEquals(RailShape.EAST_WEST, shape(level));

        AbstractMinecart farm = cart(level, ModEntities.GOLDEN_MINECART, 1.0);
        // The player's facing does not matter when tagging a cart, only the name, so this cart
        // follows Farm's north binding to negative z.
        player(level, "Farm", SOUTH).interactOn(farm);
        speedAfter(farm, 40);
        assertEquals(10.5, farm.getX());
        assertTrue(farm.getZ() < -5);
        // A cart with no destination runs straight through to x above 15 and stays at z 0.5.
        AbstractMinecart untagged = cart(level, ModEntities.GOLDEN_MINECART, 1.0);
        speedAfter(untagged, 40);
        assertTrue(untagged.getX() > 15);
        assertEquals(0.5, untagged.getZ());
        assertEquals(RailShape.EAST_WEST, shape(level));
    }

    @Test
    void bindingWinsOverThePoweredRedstoneExit() {
        ServerLevel level = junctionLine();
        player(level, "Mine", SOUTH).useItemOn(JUNCTION, Direction.UP);
        // One empty-hand use sets the redstone exit to north; the redstone block under the
        // junction then powers it.
        new ServerPlayer(level).useItemOn(JUNCTION, Direction.UP);
        level.setBlock(JUNCTION.below(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        AbstractMinecart tagged = cart(level, ModEntities.GOLDEN_MINECART, 1.0);
        CartDestination.set(tagged, "Mine");
        speedAfter(tagged, 40);
        // The bound south exit beats the powered north exit for the tagged cart, while the
        // untagged one takes north.
        assertTrue(tagged.getZ() > 5);
        AbstractMinecart untagged = cart(level, ModEntities.GOLDEN_MINECART, 1.0);
        speedAfter(untagged, 40);
        assertTrue(untagged.getZ() < -5);
    }

    @Test
    void routingStateAndDestinationsAreSavedAndLoaded() {
        ServerLevel level = junctionLine();
        // One cycle from off sets the redstone exit to north.
        junction(level).setBinding("Mine", Direction.WEST);
        junction(level).cycleRedstoneExit();
        // A fresh block entity at the same spot and state reads the saved data, so everything
        // asserted next came through the save.
        JunctionRailBlockEntity loaded = new JunctionRailBlockEntity(JUNCTION, level.getBlockState(JUNCTION));
        loaded.loadCustomOnly(junction(level).saveCustomOnly().asInput());
        assertEquals(Direction.WEST, loaded.getBinding("Mine"));
        assertEquals(Direction.NORTH, loaded.getRedstoneExit());
        assertEquals(RailShape.EAST_WEST, loaded.getIdleShape());

        AbstractMinecart cart = cart(level, ModEntities.GOLDEN_MINECART, 0);
        CartDestination.set(cart, "Mine");
        // The destination must survive the cart's own save and load, read into a second cart.
        net.minecraft.world.level.storage.ValueOutput saved = new net.minecraft.world.level.storage.ValueOutput();
        cart.saveWithoutId(saved);
        AbstractMinecart reloaded = cart(level, ModEntities.GOLDEN_MINECART, 0);
        reloaded.load(saved.asInput());
        assertEquals("Mine", CartDestination.get(reloaded));
    }

    @Test
    void shapeConnectingJoinsEntryToExit() {
        // The shape joins the two sides whatever their order, as WEST, EAST and SOUTH, NORTH show;
        // the same side twice has no shape and gives null.
        assertEquals(RailShape.EAST_WEST, JunctionRailBlock.shapeConnecting(Direction.WEST, Direction.EAST));
        assertEquals(RailShape.NORTH_SOUTH, JunctionRailBlock.shapeConnecting(Direction.SOUTH, Direction.NORTH));
        assertEquals(RailShape.SOUTH_WEST, JunctionRailBlock.shapeConnecting(Direction.WEST, Direction.SOUTH));
        assertEquals(RailShape.NORTH_EAST, JunctionRailBlock.shapeConnecting(Direction.NORTH, Direction.EAST));
        assertNull(JunctionRailBlock.shapeConnecting(Direction.EAST, Direction.EAST));
    }
}
