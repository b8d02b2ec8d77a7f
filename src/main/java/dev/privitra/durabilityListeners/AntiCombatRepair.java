/*
 * Starts the shared per-player cooldown each time a player is damaged by an entity, lasting
 * repair_cooldown seconds from the main config; while it runs, armor equipping is cancelled and
 * Mending repair is withheld. When bypass is enabled, holders of the bypass permission are
 * skipped.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.main.UltraMCItems;

import java.time.Duration;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AntiCombatRepair implements Listener {

    @EventHandler
    public void event(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player) {
            if (UltraMCItems.instance.mainConfig.getCustomConfig().getBoolean("bypass_permission_enabled")) {
                if (e.getEntity().hasPermission(UltraMCItems.instance.mainConfig.getCustomConfig().getString("bypass_permission"))) {
                    return;
                }
            }

            // Any running entry is removed first, so the duration set for this hit replaces it.
            if (UltraMCItems.cm.hasCooldown(e.getEntity().getUniqueId())) {
                UltraMCItems.cm.removeCooldown(e.getEntity().getUniqueId());
            }
            UltraMCItems.cm.setCooldown(e.getEntity().getUniqueId(), Duration.ofSeconds(UltraMCItems.instance.mainConfig.getCustomConfig().getInt("repair_cooldown")));
        }
    }

}
