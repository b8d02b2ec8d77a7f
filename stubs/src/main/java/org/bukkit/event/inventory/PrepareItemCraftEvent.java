// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.CraftingInventory;

public class PrepareItemCraftEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private final CraftingInventory inventory;

    /**
     * Takes only the grid; Bukkit's event also carries a view and a repair flag.
     */
    public PrepareItemCraftEvent(CraftingInventory what) {
        inventory = what;
    }

    public CraftingInventory getInventory() {
        return inventory;
    }
}
