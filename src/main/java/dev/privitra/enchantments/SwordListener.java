/*
 * Applies melee effects when a player hits a living entity directly, driven by the item in the
 * player's main hand. A spectral or super spectral arrow item makes the hit entity ride the
 * player, and ThrowFeature later throws it on the swap-hand key. Otherwise each lore line that
 * exactly names an entry of Items.enchants, with colour stripped, triggers its effect in lore
 * order. Bleeding and poison schedule repeating tasks on the plugin instance that deal extra
 * damage, freezing stacks slowness and mining fatigue, and backstab doubles the damage.
 */
package dev.privitra.enchantments;

import dev.privitra.items.Items;
import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SwordListener implements Listener {

    /**
     * Returns every enchant name that a lore line is once its colour is stripped, with repeats if
     * several lines are.
     */
    public ArrayList<String> checkForEnchants(ArrayList<String> enchants, List<String> lore) {
        ArrayList<String> availableEnchants = new ArrayList<>();
        for (String l : lore) {
            for (String enchant : enchants) {
                if (!ChatColor.stripColor(l).equals(enchant)) continue;
                availableEnchants.add(enchant);
            }
        }
        return availableEnchants;
    }

    Items swords = new Items();

    @EventHandler
    public void event(EntityDamageByEntityEvent e) {
        // Arrow hits fail the Player check because their damager is the projectile, and any cause
        // other than ENTITY_ATTACK is dropped.
        if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof LivingEntity) || !e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK))
            return;
        Player p = (Player) e.getDamager();
        LivingEntity attacked = (LivingEntity) e.getEntity();
        ItemStack i = p.getInventory().getItemInMainHand();

        if (i.isSimilar(new Items().spectralArrow()) || i.isSimilar(new Items().superSpectralArrow())) {
            // A player already carrying entities drops them all and picks up the new target; this
            // hit is not cancelled and still deals damage, but the return skips the enchant
            // effects.
            if (p.getPassengers().size() >= 1) {
                p.getPassengers().forEach((passenger) -> {
                    p.removePassenger(passenger);
                });
                p.addPassenger(attacked);
                return;
            }
            // On a first pickup the hit is cancelled, which makes the cancelled check below
            // return, so enchants never fire while one of these arrows is held.
            p.addPassenger(attacked);
            e.setCancelled(true);
            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', "&ePress &l[F] &f&eto throw!")));
        }
        if (i.getItemMeta() == null || i.getItemMeta().getLore() == null) return;
        if (e.isCancelled()) return;

        ArrayList<String> allenchants = this.checkForEnchants(Items.enchants, i.getItemMeta().getLore());
        Iterator<String> iterator = allenchants.iterator();
        while (iterator.hasNext()) {

            String s = iterator.next();
            switch (s.toLowerCase()) {
                case "bleeding i": {
                    // A failed 20% roll returns rather than continuing, so enchants listed after
                    // this one are skipped for the hit.
                    if (Math.random() > 0.2) return;
                    Location alteredLoc = attacked.getLocation();
                    alteredLoc.add(0, 1, 0);
                    attacked.getWorld().spawnParticle(Particle.FLAME, alteredLoc, 10, 0.2, 0.2, 0.2, 0.1);
                    new BukkitRunnable() {
                        // Each task counts its own runs, so effects on several targets overlap.
                        Integer trigger = 0;
                        @Override
                        public void run() {
                            // Deals 0.5 damage each second for three seconds, starting one second
                            // after the hit.
                            if (trigger >= 3) {
                                this.cancel();
                                return;
                            }
                            attacked.damage(0.5);
                            trigger++;
                        }
                    }.runTaskTimer(UltraMCItems.instance, 20, 20);
                    continue;
                }
                case "bleeding ii": {
                    if (Math.random() > 0.35) return;
                    Location alteredLoc = attacked.getLocation();
                    alteredLoc.add(0, 1, 0);
                    attacked.getWorld().spawnParticle(Particle.FLAME, alteredLoc, 10, 0.2, 0.2, 0.2, 0.1);
                    new BukkitRunnable() {
                        Integer trigger = 0;
                        @Override
                        public void run() {
                            if (trigger >= 3) {
                                this.cancel();
                                return;
                            }
                            attacked.damage(0.5);
                            trigger++;
                        }
                    }.runTaskTimer(UltraMCItems.instance, 10, 20);
                    continue;
                }
                case "poison i": {
                    if (attacked.hasPotionEffect(PotionEffectType.POISON)) attacked.removePotionEffect(PotionEffectType.POISON);
                    attacked.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 2 * 50, 0));
                    // Adds one extra 0.5 damage half a second after the hit; the task cancels on
                    // its second run.
                    new BukkitRunnable() {
                        Integer trigger = 0;
                        @Override
                        public void run() {
                            if (trigger >= 1) {
                                this.cancel();
                                return;
                            }
                            attacked.damage(0.5);
                            trigger++;
                        }
                    }.runTaskTimer(UltraMCItems.instance, 10, 20);
                    continue;
                }
                case "freezing i": {
                    // Example on a target with neither effect: slowness for 300 ticks and mining
                    // fatigue for 180, which the blocks below re-add with 100 and 60 more ticks,
                    // giving 400 and 240.
                    attacked.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 15 * 20, 0));
                    attacked.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 9 * 20, 0));
                    PotionEffect slow;
                    if (attacked.hasPotionEffect(PotionEffectType.SLOW)) {
                        slow = attacked.getPotionEffect(PotionEffectType.SLOW);
                        // Slowness stops growing once its duration plus 60 ticks passes 12000
                        // ticks (ten minutes); the return also ends the handler, so fatigue is not
                        // extended and later enchants are skipped.
                        if ((slow.getDuration() > (60 * 20 * 10)) || (slow.getDuration() + 60) > (60 * 20 * 10)) {
                            return;
                        }
                        attacked.removePotionEffect(PotionEffectType.SLOW);
                        attacked.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, slow.getDuration() + 5 * 20, 0));
                    }
                    if (attacked.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {
                        PotionEffect slowdigging = attacked.getPotionEffect(PotionEffectType.SLOW_DIGGING);
                        // Mining fatigue is capped the same way at 1200 ticks, one minute.
                        if ((slowdigging.getDuration() > (60 * 20)) || (slowdigging.getDuration() + 60) > (60 * 20)) {
                            return;
                        }
                        attacked.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                        attacked.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, slowdigging.getDuration() + 3 * 20, 0));
                    }
                    continue;
                }
                case "backstab i": {
                    Vector attackerDirection = p.getLocation().getDirection();
                    Vector victimDirection = attacked.getLocation().getDirection();
                    // A positive dot product means the two facings point within 90 degrees of each
                    // other, so the attacker is roughly behind the victim: both facing north gives
                    // 1 and doubles the damage, while face to face gives -1 and changes nothing.
                    if (!(attackerDirection.dot(victimDirection) > 0)) {
                        continue;
                    }
                    e.setDamage(e.getDamage() * 2);
                }
            }
        }
    }
}
