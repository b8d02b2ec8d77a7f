// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerExpChangeEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private int exp;

    public PlayerExpChangeEvent(Player player, int expAmount) {
        super(player);
        exp = expAmount;
    }

    public int getAmount() {
        return exp;
    }

    public void setAmount(int amount) {
        exp = amount;
    }
}
