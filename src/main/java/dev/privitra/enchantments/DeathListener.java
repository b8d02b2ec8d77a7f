/*
 * Drops the victim's head when a player is killed by another player holding an item whose lore
 * names a Headless enchant. The killer's main-hand lore is matched against Items.enchants, and
 * each match rolls its own chance: 20% for Headless I, 60% for Headless III and a sure drop for
 * Headless V. Two matching lines of the same enchant roll twice and can drop two heads.
 */
package dev.privitra.enchantments;

import dev.privitra.items.Items;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class DeathListener implements Listener {

    /**
     * Returns each enchant name once for every lore line that is that name once its colour is
     * stripped, so an enchant can appear more than once, and "Headless III" on a line does not
     * match "Headless I".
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

    @EventHandler
    public void event(PlayerDeathEvent e) {
        // getKiller gives null for deaths without a player killer, and the instanceof test rejects
        // that null as well.
        if (!(e.getEntity().getKiller() instanceof Player)) {
            return;
        }
        ItemStack i = e.getEntity().getKiller().getInventory().getItemInMainHand();
        // Only the killer's main hand counts; an empty hand or an item without lore ends the
        // handler.
        if (i.getItemMeta() == null || i.getItemMeta().getLore() == null) return;
        ArrayList<String> allenchants = this.checkForEnchants(Items.enchants, i.getItemMeta().getLore());
        Player player = e.getEntity();
        Iterator<String> iterator = allenchants.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            Location loc;
            ItemStack head;
            World world;
            ItemMeta itemMeta;
            // Names are lowercased here, so the lower-case case labels match whatever case
            // Items.enchants uses.
            switch (s.toLowerCase()) {
                case "headless i": {
                    // A failed roll skips to the next matched enchant instead of ending the
                    // handler.
                    if (!(Math.random() < 0.2)) continue;
                    head = new ItemStack(Material.SKULL_ITEM, 1);
                    // Data value 3 selects the player-head variant of the legacy skull item.
                    head.setDurability((short) 3);
                    loc = player.getLocation().clone();
                    world = e.getEntity().getLocation().getWorld();
                    itemMeta = head.getItemMeta();
                    ((SkullMeta) itemMeta).setOwner(e.getEntity().getName());
                    head.setItemMeta(itemMeta);
                    world.dropItem(loc, head);
                    continue;
                }
                case "headless iii": {
                    if (!(Math.random() < 0.6)) continue;
                    head = new ItemStack(Material.SKULL_ITEM, 1);
                    loc = player.getLocation().clone();
                    head.setDurability((short) 3);
                    world = e.getEntity().getLocation().getWorld();
                    itemMeta = head.getItemMeta();
                    ((SkullMeta) itemMeta).setOwner(e.getEntity().getName());
                    head.setItemMeta(itemMeta);
                    world.dropItem(loc, head);
                    continue;
                }
                case "headless v": {
                    head = new ItemStack(Material.SKULL_ITEM, 1);
                    loc = player.getLocation().clone();
                    head.setDurability((short) 3);
                    world = e.getEntity().getLocation().getWorld();
                    itemMeta = head.getItemMeta();
                    ((SkullMeta) itemMeta).setOwner(e.getEntity().getName());
                    head.setItemMeta(itemMeta);
                    world.dropItem(loc, head);
                }
            }
        }
    }
}
