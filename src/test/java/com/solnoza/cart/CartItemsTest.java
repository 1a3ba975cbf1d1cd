/*
 * Tests the four tiered carts end to end: placing from hand and from a dispenser, what a broken
 * cart drops and picks as, their place in the creative tab, and drawing with vanilla geometry and
 * their own texture. The per-cart tests build a fresh two-block rail line for each CARTS entry, so
 * one cart's leftovers cannot affect the next.
 */
package com.solnoza.cart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solnoza.ModEntities;
import com.solnoza.ModItems;
import com.solnoza.ModTest;
import com.solnoza.guide.ModGuide;
import com.solnoza.junction.ModJunction;
import com.solnoza.rails.ModRails;
import com.solnoza.station.ModStation;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MinecartRenderer;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class CartItemsTest extends ModTest {
    /**
     * Maps each cart item to the entity type it must place. The golden cart comes from ModItems
     * and ModEntities, the other three from ModCartItems and ModCarts. Map.of fixes no iteration
     * order, so no test may depend on which cart runs first.
     */
    private static final Map<Item, EntityType<? extends AbstractMinecart>> CARTS = Map.of(
            ModItems.GOLDEN_MINECART, ModEntities.GOLDEN_MINECART, ModCartItems.WOODEN_MINECART, ModCarts.WOODEN_MINECART,
            ModCartItems.DIAMOND_MINECART, ModCarts.DIAMOND_MINECART, ModCartItems.NETHERITE_MINECART, ModCarts.NETHERITE_MINECART);
    /**
     * The second rail of the two-block track from track(), at x 1, y 1; the dispenser test puts
     * its dispenser on the first rail's spot west of it.
     */
    private static final BlockPos RAIL = new BlockPos(1, 1, 0);

    /**
     * Takes the first cart whose box meets RAIL's block box; get(0) throws if nothing was placed,
     * which fails the test.
     */
    private static AbstractMinecart cartOn(ServerLevel level) {
        return level.getEntitiesOfClass(AbstractMinecart.class, new AABB(RAIL)).get(0);
    }

    @Test
    void eachCartItemUsedOnARailPlacesItsCart() {
        CARTS.forEach((item, type) -> {
            ServerLevel level = track(Blocks.RAIL, 2, 0, false);
            ServerPlayer player = new ServerPlayer(level);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
            // Using the item on the rail's top face is what places the cart.
            player.useItemOn(RAIL, Direction.UP);
            assertEquals(type, cartOn(level).getType());
        });
    }

    @Test
    void aDispenserPlacesTheCartOfTheItemItDispenses() {
        CARTS.forEach((item, type) -> {
            ServerLevel level = track(Blocks.RAIL, 2, 0, false);
            BlockPos dispenser = RAIL.west();
            level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST));
            // dispenseFrom returns what is left of the stack; a count of 0 means the single item
            // was used up by the dispense.
            assertEquals(0, DispenserBlock.dispenseFrom(level, dispenser, new ItemStack(item)).getCount());
            assertEquals(type, cartOn(level).getType());
        });
    }

    @Test
    void aBrokenCartDropsItsItemAndPicksAsIt() {
        CARTS.forEach((item, type) -> {
            ServerLevel level = track(Blocks.RAIL, 2, 0, false);
            // spawnOnRail puts the cart on the rail directly, without going through the item.
            AbstractMinecart cart = AbstractMinecart.spawnOnRail(type, level, RAIL);
            // The pick result must be the tier's own item, not the vanilla minecart.
            assertEquals(item, cart.getPickResult().getItem());
            // The dropped item entity must lie within RAIL's block box and hold the tier's item.
            cart.destroy(level);
            assertEquals(item, level.getEntitiesOfClass(ItemEntity.class, new AABB(RAIL)).get(0).getItem().getItem());
        });
    }

    @Test
    void creativeTabListsTheModsItemsBesideTheirVanillaKin() {
        // The tools tab must list exactly this sequence: each mod rail right after its vanilla
        // kin, the junction items, station and guide after the activator and high-speed rails, and
        // the tiered carts after the vanilla minecart. Comparing whole lists also catches extra or
        // missing entries.
        assertEquals(List.of(Items.RAIL, ModRails.WOODEN_RAIL_ITEM, Items.POWERED_RAIL, ModRails.COPPER_POWERED_RAIL_ITEM,
                Items.ACTIVATOR_RAIL, ModItems.HIGH_SPEED_RAIL, ModJunction.JUNCTION_RAIL_ITEM, ModJunction.DESTINATION_TAG,
                ModStation.STATION_ITEM, ModGuide.GUIDE_BOOK, Items.MINECART, ModItems.GOLDEN_MINECART,
                ModCartItems.WOODEN_MINECART, ModCartItems.DIAMOND_MINECART, ModCartItems.NETHERITE_MINECART),
                CreativeModeTabs.buildContents(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(ItemStack::getItem).toList());
    }

    @Test
    void eachCartIsDrawnAsTheVanillaCartWithItsOwnTexture() {
        // A plain vanilla renderer drawn the same way gives the reference texture and poses that
        // every tier must match.
        SubmitNodeStorage vanilla = draw(new MinecartRenderer(new EntityRendererProvider.Context(), ModelLayers.MINECART));
        assertEquals("minecraft:textures/entity/minecart.png", vanilla.getSubmitted().get(0).texture().toString());
        Map.of(ModEntities.GOLDEN_MINECART, "golden", ModCarts.WOODEN_MINECART, "wooden",
                ModCarts.DIAMOND_MINECART, "diamond", ModCarts.NETHERITE_MINECART, "netherite").forEach((type, name) -> {
            // The renderer registered for the type is built and cast to MinecartRenderer, which
            // holds since TieredMinecartRenderer extends it.
            SubmitNodeStorage storage = draw((MinecartRenderer) EntityRendererRegistry.get(type).create(new EntityRendererProvider.Context()));
            String texture = "textures/entity/minecart/" + name + "_minecart.png";
            // The first submitted part must carry the tier texture, for example
            // solnoza:textures/entity/minecart/golden_minecart.png for the golden cart.
            assertEquals("solnoza:" + texture, storage.getSubmitted().get(0).texture().toString());
            // The same carried dispenser and the same poses as vanilla show that only the texture
            // differs.
            assertEquals(List.of(Blocks.DISPENSER.defaultBlockState()), storage.getBlocks());
            assertEquals(vanilla.getPoses(), storage.getPoses());
            // The texture must also exist on the classpath under assets/solnoza, so a misnamed
            // file fails here.
            assertNotNull(getClass().getClassLoader().getResource("assets/solnoza/" + texture));
        });
    }

    /** Draws a cart turned a quarter round and carrying a dispenser. */
    private static SubmitNodeStorage draw(MinecartRenderer renderer) {
        MinecartRenderState state = renderer.createRenderState();
        // A non-zero yaw puts a rotation into the poses, so the pose comparison covers it too.
        state.yRot = 90.0F;
        state.displayBlockState = Blocks.DISPENSER.defaultBlockState();
        SubmitNodeStorage storage = new SubmitNodeStorage();
        // submit only records into the storage, which is what lets the caller read back texture,
        // blocks and poses.
        renderer.submit(state, new PoseStack(), storage, new CameraRenderState());
        return storage;
    }
}
