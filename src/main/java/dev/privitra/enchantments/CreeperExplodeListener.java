/*
 * Cancels the explosion priming of any creeper that is riding a player, so a creeper picked up
 * with a spectral arrow cannot blow up while it is carried.
 */
package dev.privitra.enchantments;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class CreeperExplodeListener implements Listener {
    @EventHandler
    public void event(ExplosionPrimeEvent e) {
        if (!(e.getEntity() instanceof Creeper)) return;
        Creeper creeper = (Creeper) e.getEntity();
        if (creeper.getVehicle() != null && creeper.getVehicle() instanceof Player) {
            e.setCancelled(true);
        }
    }

}
