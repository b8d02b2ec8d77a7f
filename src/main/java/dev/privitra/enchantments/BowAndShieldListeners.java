/*
 * Gives bows and shields special effects when an entity is damaged, chosen by lore text on the
 * items in the player's hands. When a player's arrow hits a living entity, a "Launcher I" item
 * pulls the target toward the shooter and cancels the hit. An "Illusionist I" item may instead
 * raise the arrow to just over 1.35 blocks above the target's feet. A player hit while sneaking
 * and blocking with a "Teleporter I" item has the hit cancelled and is teleported behind the
 * attacker.
 */
package dev.privitra.enchantments;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BowAndShieldListeners implements Listener {
    /**
     * Turns '&' colour codes into the section-sign codes that chat uses.
     */
    public static String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    private final Boolean checkForEnderShield(ItemStack i) {
        // Matches by substring on any lore line, so a line such as "Teleporter II" also counts.
        if (((i == null || i.getItemMeta() == null) || i.getItemMeta().getLore() == null)) return false;
        for (String l : i.getItemMeta().getLore()) {
            if (l.contains("Teleporter I")) return true;
        }
        return false;
    }

    private final Boolean checkForGarpunBow(ItemStack i) {
        if (i == null || i.getItemMeta() == null || i.getItemMeta().getLore() == null) {
            return false;
        }
        for (String l : i.getItemMeta().getLore()) {
            if (!l.contains("Launcher I")) continue;
            return true;
        }
        return false;
    }

    private final Boolean checkForIllusionistBow(ItemStack i) {
        if (i == null || i.getItemMeta() == null || i.getItemMeta().getLore() == null) {
            return false;
        }
        for (String l : i.getItemMeta().getLore()) {
            if (!l.contains("Illusionist I")) continue;
            return true;
        }
        return false;
    }

    @EventHandler
    public void event(EntityDamageByEntityEvent e) {
        LivingEntity attacker;
        if (e.isCancelled()) {
            return;
        }
        if (e.getEntity() instanceof LivingEntity) {
            if (e.getDamager() instanceof Arrow && ((Arrow) e.getDamager()).getShooter() instanceof Player) {
                Player damager = (Player) ((Arrow) e.getDamager()).getShooter();
                if (this.checkForGarpunBow(damager.getInventory().getItemInMainHand()) || this.checkForGarpunBow(damager.getInventory().getItemInOffHand())) {
                    // The pull vector is the target-to-shooter offset and is not normalized, so
                    // its speed grows with distance: a target 10 blocks away gets a velocity of
                    // length 10.
                    e.getEntity().setVelocity(damager.getLocation().toVector().subtract(e.getEntity().getLocation().toVector()));
                    e.setCancelled(true);
                    // Returning here also skips the shield check below, so a pulled player cannot
                    // dodge this arrow.
                    return;
                }
                if (this.checkForIllusionistBow(damager.getInventory().getItemInMainHand()) || this.checkForIllusionistBow(damager.getInventory().getItemInOffHand())) {

                    // Fails one time in five, and the return then also ends the handler, so a
                    // shield holder hit by this arrow is not checked.
                    if (!(Math.random() < 0.8)) {
                        return;
                    }
                    Location loc = e.getDamager().getLocation();
                    double projectileY = loc.getY();
                    double damagedY = e.getEntity().getLocation().getY();
                    // Example: target feet at Y 64 and arrow at Y 65 give a gap of 1.0, so the
                    // arrow is moved to Y 65.36; an arrow above Y 65.35 is left where it is.
                    if (projectileY - damagedY <= 1.35) {
                        double newY = damagedY + 1.36;
                        e.getDamager().teleport(new Location(e.getDamager().getWorld(), loc.getX(), newY, loc.getZ()));
                    }
                }
            }
            if (!(e.getEntity() instanceof Player)) {
                return;
            }
            Player attacked = (Player) e.getEntity();
            if (!(attacked.isBlocking() && attacked.isSneaking() && (this.checkForEnderShield(attacked.getInventory().getItemInMainHand()) || this.checkForEnderShield(attacked.getInventory().getItemInOffHand())))) {
                return;
            }
            if (e.getDamager() instanceof Arrow) {
                Arrow arrow = (Arrow) e.getDamager();
                // An arrow from a non-living source returns before the cancel below, so that hit
                // still lands.
                if (!(arrow.getShooter() instanceof LivingEntity)) {
                    return;
                }
                attacker = (LivingEntity) arrow.getShooter();
            } else if (e.getDamager() instanceof LivingEntity) {
                attacker = (LivingEntity) e.getDamager();
            } else attacker = null;
            e.setCancelled(true);
            if (attacker == null) {
                return;
            }
            Location loc = attacker.getLocation();
            // The facing vector has length one, so reversing it and adding it to the attacker's
            // location gives the point one block behind where the attacker looks.
            Vector dir = loc.getDirection().multiply(-1.0);
            Location behind = loc.add(dir);
            attacked.getWorld().spawnParticle(Particle.SPELL, attacked.getLocation().getX(), attacked.getLocation().getY(), attacked.getLocation().getZ(), 1);
            attacked.teleport(behind);
            attacked.getLocation().setDirection(loc.getDirection());
            attacked.playSound(attacked.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 5.0f, 10.0f);
        }
    }
}
