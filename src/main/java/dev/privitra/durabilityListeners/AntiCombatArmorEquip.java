/*
 * Blocks armor equipping while the player has an active cooldown in the shared CooldownManager,
 * which AntiCombatRepair starts whenever a player is damaged by an entity; when bypass is enabled
 * in the config, holders of the bypass permission are exempt.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.armorequip.ArmorEquipEvent;
import dev.privitra.main.CooldownManager;
import dev.privitra.main.UltraMCItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AntiCombatArmorEquip implements Listener {

    CooldownManager cm = UltraMCItems.cm;

    @EventHandler
    public void event(ArmorEquipEvent e) {

        if (UltraMCItems.instance.mainConfig.getCustomConfig().getBoolean("bypass_permission_enabled")) {
            if (e.getPlayer().hasPermission(UltraMCItems.instance.mainConfig.getCustomConfig().getString("bypass_permission"))) {
                return;
            }
        }

        if (cm.hasCooldown(e.getPlayer().getUniqueId())) {
            e.setCancelled(true);
            return;
        }
    }

}
