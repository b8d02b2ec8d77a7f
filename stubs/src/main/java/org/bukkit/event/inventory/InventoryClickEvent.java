// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.ItemStack;

/** A click in the player's own inventory: slots 0-35 hold items, 36-39 boots, leggings, chestplate and helmet. */
public class InventoryClickEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    private final HumanEntity who;
    private final SlotType slotType;
    private final int slot;
    private final boolean shiftClick;
    /**
     * Fixed when the event is made; Bukkit's getCurrentItem reads the clicked slot from the open
     * view on each call.
     */
    private final ItemStack current;
    private final ItemStack cursor;

    public InventoryClickEvent(HumanEntity who, SlotType slotType, int slot, boolean shiftClick, ItemStack current, ItemStack cursor) {
        this.who = who;
        this.slotType = slotType;
        this.slot = slot;
        this.shiftClick = shiftClick;
        this.current = current;
        this.cursor = cursor;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public ItemStack getCursor() {
        return cursor;
    }
}
