/*
 * Limits how often a player may eat the golden apple with data value 1. While a per-player notch
 * cooldown runs, eating is cancelled and the remaining seconds are shown; otherwise a 300-second
 * cooldown starts. When bypass is enabled in the config, holders of the bypass permission are
 * exempt.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.main.CooldownManager;
import dev.privitra.main.UltraMCItems;

import java.time.Duration;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class NotchCooldown implements Listener {

    @EventHandler
    public void event(PlayerItemConsumeEvent e) {
        CooldownManager cm = UltraMCItems.cm;

        if (UltraMCItems.instance.mainConfig.getCustomConfig().getBoolean("bypass_permission_enabled")) {
            if (e.getPlayer().hasPermission(UltraMCItems.instance.mainConfig.getCustomConfig().getString("bypass_permission"))) {
                return;
            }
        }

        // isSimilar ignores stack size, so type and data value decide the match.
        if (e.getItem().isSimilar(new ItemStack(Material.GOLDEN_APPLE, e.getItem().getAmount(), (short) 1))) {

            if (cm.hasNotchCooldown(e.getPlayer().getUniqueId())) {
                // Cancelling the event leaves the apple uneaten.
                e.setCancelled(true);
                e.getPlayer().sendMessage(
                        ChatColor.translateAlternateColorCodes('&', "&6You need to wait &c" + cm.getRemainingNotchCooldown(e.getPlayer().getUniqueId()).toSeconds() + " seconds&6 Before eating a notch apple."));
                return;
            }
            cm.setNotchCooldown(e.getPlayer().getUniqueId(), Duration.ofSeconds(300));
        }
    }
}
