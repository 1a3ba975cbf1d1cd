// Stand-in for Minecraft 26.1 (not Mojang's code): only what Solnoza calls, written from its callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory();
    /**
     * Both hands live apart from the inventory here, but in Minecraft the main hand is the
     * selected inventory slot, so setting it changes that slot.
     */
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final List<Component> chat = new ArrayList<>();
    private boolean shiftKeyDown;
    private ItemStack openedItem = ItemStack.EMPTY;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    /**
     * throwRandomly is ignored and the item appears at the player's feet with no motion, where
     * Minecraft throws it from about eye height.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public void sendSystemMessage(Component message) {
        chat.add(message);
    }

    /** Host side: the chat messages this player was sent, as text. */
    public List<String> getChat() {
        return chat.stream().map(Component::getString).toList();
    }

    public void openItemGui(ItemStack stack, InteractionHand hand) {
        openedItem = stack;
    }

    /** Host side: the item whose screen (a book) was last opened. */
    public ItemStack getOpenedItem() {
        return openedItem;
    }
}
