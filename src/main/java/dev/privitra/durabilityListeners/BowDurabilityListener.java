/*
 * Wears down bows whose first lore line reads "Durability: N", taking one point per shot by a
 * player and removing the bow when the count reaches zero. checkForCustomSword recognises such
 * items, durabilityCustomSword extracts the count, and fixDurabilitySword returns a meta with the
 * updated line, which the handler sets back on the bow.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BowDurabilityListener implements Listener {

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
     * Returns the second space-separated token of the first lore line, e.g. "§eDurability:§f 12"
     * gives "12"; gives null for a null or unmatched item.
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
     * Copies every lore line and replaces only the first with the new count, so other lines
     * survive; 12 with r = -1 becomes 11.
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
    public void event(EntityShootBowEvent e) {
        if (e.getEntity() instanceof Player) {
            if (e.isCancelled())
                return;
            Player attacker = (Player) e.getEntity();
            ItemStack bow = e.getBow();
            if (checkForCustomSword(bow)) {
                // The shot bow is the one worn, whichever hand holds it.
                String iDurability = durabilityCustomSword(bow);
                Integer durability = Integer.parseInt(iDurability);
                // At 1 the shot brings the count to 0 and the bow is removed, and its lore is
                // still rewritten afterwards.
                if (durability - 1 <= 0) {
                    bow.setAmount(0);
                    attacker.playSound(attacker.getLocation(), Sound.ENTITY_ITEM_BREAK, 5, 5);
                }
                bow.setItemMeta(fixDurabilitySword(bow, -1));
            }
        }
    }
}
