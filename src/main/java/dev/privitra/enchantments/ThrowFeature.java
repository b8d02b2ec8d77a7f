package dev.privitra.enchantments;

import dev.privitra.items.Items;
import dev.privitra.main.UltraMCItems;

import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;

public class ThrowFeature implements Listener {

    @EventHandler
    public void event(PlayerSwapHandItemsEvent e) {
        // A spectral arrow moved to the off hand by the swap key throws every passenger the player
        // is carrying.
        ItemStack i = null;
        if (e.getOffHandItem().isSimilar(new Items().spectralArrow())) {
            i = e.getOffHandItem();
        }
        // Nothing is thrown unless the player is carrying at least one entity.
        if (e.getPlayer().getPassengers().size() < 1) return;
        if (e.getOffHandItem().isSimilar(new Items().spectralArrow())) {
            e.getPlayer().getPassengers().forEach((passanger) -> {
                e.getPlayer().removePassenger(passanger);
                // The throw velocity is the player's unit look direction; the super variant
                // doubles it.
                passanger.setVelocity(e.getPlayer().getLocation().getDirection());
                if (passanger instanceof Creeper) {
                    Creeper creeper = (Creeper) passanger;
                    // Thrown creepers are added to a shared list held by the main plugin class.
                    UltraMCItems.creeperlist.add(creeper);
                }
            });
        }
        if (e.getOffHandItem().isSimilar(new Items().superSpectralArrow())) {
            e.getPlayer().getPassengers().forEach((passanger) -> {
                e.getPlayer().removePassenger(passanger);
                passanger.setVelocity(e.getPlayer().getLocation().getDirection().multiply(2));
                if (passanger instanceof Creeper) {
                    Creeper creeper = (Creeper) passanger;
                    UltraMCItems.creeperlist.add(creeper);
                }
            });
        }
    }
}
