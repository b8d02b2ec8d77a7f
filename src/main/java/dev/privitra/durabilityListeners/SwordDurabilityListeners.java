/*
 * Wears down melee items whose first lore line reads "Durability: N": each uncancelled hit by a
 * player lowers the main-hand count by one and removes the item when it reaches zero. Bows and
 * shields are skipped, so bow wear comes only from BowDurabilityListener on shooting. The private
 * helpers recognise the line, read the count and return a meta with the rewritten line, which the
 * handler sets back on the main-hand stack.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SwordDurabilityListeners implements Listener {

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * True only for a non-null item whose first lore line contains "Durability:"; a null item is
     * also logged.
     */
    private final boolean checkForCustomSword(ItemStack i) {
        if (i == null) {
            UltraMCItems.instance.getLogger().info("null item!");
            return false;
        }
        if (i.getItemMeta() != null) {
            if (i.getItemMeta().getLore() != null) {
                List<String> lore = i.getItemMeta().getLore();
                if (lore.size() <= 0)
                    return false;
                if (lore.get(0).contains("Durability:")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the token after the first space of the first lore line, e.g. "§eDurability:§f 30"
     * gives "30"; gives null when the item is null or unmatched.
     */
    private final String durabilityCustomSword(ItemStack i) {
        if (i == null)
            return null;
        if (checkForCustomSword(i)) {
            if (i.getItemMeta().getLore() == null || i.getItemMeta().getLore().size() <= 0)
                return "XXX";
            List<String> lore = i.getItemMeta().getLore();
            String duraLore = lore.get(0);
            if (duraLore.contains("Durability:")) {
                String[] split = duraLore.split(" ");
                return split[1];
            }
        }
        return null;
    }

    /**
     * Keeps every lore line and replaces only the first, so 30 with r = -1 becomes
     * "§eDurability:§f 29" after color translation.
     */
    private final ItemMeta fixDurabilitySword(ItemStack i, Integer r) {
        String iDurability;
        if (checkForCustomSword(i)) {
            iDurability = durabilityCustomSword(i);
        } else {
            iDurability = "XXX";
        }

        if (!iDurability.equals("XXX")) {
            int durability = Integer.parseInt(iDurability);
            durability += r;
            ItemMeta iMeta = i.getItemMeta();
            ArrayList<String> newlore = new ArrayList<>();
            for (String l : iMeta.getLore()) {
                newlore.add(l);
            }
            newlore.set(0, color("&eDurability:&f " + durability));
            iMeta.setLore(newlore);
            return iMeta;
        } else {
            return i.getItemMeta();
        }
    }

    @EventHandler
    public void hitByCustomSword(EntityDamageByEntityEvent event) {
        if (event.isCancelled())
            return;
        if (event.getDamager() instanceof Player) {
            if (event.isCancelled())
                return;
            Player attacker = (Player) event.getDamager();
            ItemStack mainhand = attacker.getInventory().getItemInMainHand();
            if (mainhand.getType() == Material.BOW || mainhand.getType() == Material.SHIELD)
                return;
            if (checkForCustomSword(mainhand)) {
                // A null count means no readable durability, so the hit leaves the item alone.
                if (durabilityCustomSword(mainhand) == null)
                    return;
                String iDurability = durabilityCustomSword(attacker.getInventory().getItemInMainHand());
                Integer durability = Integer.parseInt(iDurability);
                // At 1 this hit brings the count to 0, so the item is removed, and its lore is
                // still rewritten below.
                if (durability - 1 <= 0) {
                    attacker.getInventory().getItemInMainHand().setAmount(0);
                    attacker.playSound(attacker.getLocation(), Sound.ENTITY_ITEM_BREAK, 5, 5);
                }
                mainhand.setItemMeta(fixDurabilitySword(attacker.getInventory().getItemInMainHand(), -1));
            }
        }
    }

}
