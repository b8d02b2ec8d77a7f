package dev.privitra.armorequip;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Fired by ArmorListener when a player is about to put on a piece of armor. Cancelling it undoes
 * what the player did.
 */
public class ArmorEquipEvent extends PlayerEvent implements Cancellable {

    /**
     * Bukkit looks up handlers through the static getHandlerList, so all instances of this event
     * share this one list and every listener sees every firing.
     */
    private static final HandlerList handlers = new HandlerList();
    private boolean cancelled = false;

    public ArmorEquipEvent(Player player) {
        super(player);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

}
