/*
 * Tests handing out the guide book on join and opening it. A player gets one book on first join
 * only, a full inventory gets it dropped at the player, and using the book opens a written book
 * with the manual's title, author and page count.
 */
package com.solnoza.guide;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solnoza.ModTest;

import java.util.stream.IntStream;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;

import org.junit.jupiter.api.Test;

class GuideTest extends ModTest {
    /**
     * JUnit makes a new instance per test, so each test has its own level and server.
     */
    private final ServerLevel level = new ServerLevel(false);
    private final MinecraftServer server = new MinecraftServer();

    private static long books(ServerPlayer player) {
        // Counts the 36 main inventory slots holding a guide book; other slots are not looked at.
        return IntStream.range(0, 36).filter(slot -> player.getInventory().getItem(slot).is(ModGuide.GUIDE_BOOK)).count();
    }

    @Test
    void aPlayerGetsOneBookOnTheirFirstJoinOnly() {
        ServerPlayer player = new ServerPlayer(level);
        server.joinPlayer(player);
        // A second join must not add a book, so the first join is remembered on the player.
        server.joinPlayer(player);
        assertEquals(1, books(player));
        ServerPlayer respawned = new ServerPlayer(level);
        // The respawned copy takes its data from the original and must not get a second book,
        // though its inventory starts empty.
        respawned.restoreFrom(player, false);
        server.joinPlayer(respawned);
        assertEquals(0, books(respawned));
    }

    @Test
    void aFullInventoryGetsTheBookDroppedAtTheirFeet() {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(3.5, 1, 3.5);
        for (int slot = 0; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Items.RAIL));
        }
        server.joinPlayer(player);
        // With every slot full, the book must turn up as an item entity inside the player's
        // bounding box at 3.5, 1, 3.5.
        ItemEntity dropped = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox()).get(0);
        assertEquals(ModGuide.GUIDE_BOOK, dropped.getItem().getItem());
    }

    @Test
    void usingTheBookOpensItAsAWrittenBook() {
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModGuide.GUIDE_BOOK));
        assertEquals(InteractionResult.SUCCESS, player.useItem());
        WrittenBookContent book = player.getOpenedItem().get(DataComponents.WRITTEN_BOOK_CONTENT);
        // raw() is the title as written, before any filtering.
        assertEquals("Solnoza Manual", book.title().raw());
        assertEquals("The Solnoza Crew", book.author());
        assertEquals(29, book.pages().size());
    }
}
