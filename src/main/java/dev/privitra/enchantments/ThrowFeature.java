package dev.privitra.enchantments;

import dev.privitra.items.Items;
import dev.privitra.main.UltraMCItems;

import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class ThrowFeature implements Listener {

    @EventHandler
    public void event(PlayerSwapHandItemsEvent e) {
        // A spectral arrow moved to the off hand by the swap key throws every passenger the player
        // is carrying.
        // Nothing is thrown unless the player is carrying at least one entity.
        if (e.getPlayer().getPassengers().size() < 1) return;
        if (e.getOffHandItem().isSimilar(new Items().spectralArrow())) {
            e.getPlayer().getPassengers().forEach((passenger) -> {
                e.getPlayer().removePassenger(passenger);
                // The throw velocity is the player's unit look direction; the super variant
                // doubles it.
                passenger.setVelocity(e.getPlayer().getLocation().getDirection());
                if (passenger instanceof Creeper) {
                    Creeper creeper = (Creeper) passenger;
                    // Thrown creepers are added to a shared list held by the main plugin class.
                    UltraMCItems.creeperlist.add(creeper);
                }
            });
        }
        if (e.getOffHandItem().isSimilar(new Items().superSpectralArrow())) {
            e.getPlayer().getPassengers().forEach((passenger) -> {
                e.getPlayer().removePassenger(passenger);
                passenger.setVelocity(e.getPlayer().getLocation().getDirection().multiply(2));
                if (passenger instanceof Creeper) {
                    Creeper creeper = (Creeper) passenger;
                    UltraMCItems.creeperlist.add(creeper);
                }
            });
        }
    }
}
