package dev.privitra.armorequip;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Sees a player put on a helmet, chestplate, leggings or boots, fires an ArmorEquipEvent, and
 * cancels what the player did when that event comes back cancelled.
 */
public class ArmorListener implements Listener {

    /**
     * Names of blocks that open or are used on a right click, so a right click on them puts
     * nothing on.
     */
    private final List<String> blocked;

    public ArmorListener(List<String> blocked) {
        this.blocked = blocked;
    }

    /**
     * 0 for a helmet, 1 for a chestplate, 2 for leggings, 3 for boots, -1 for anything else.
     */
    private int armorIndex(ItemStack i) {
        // An empty hand or slot can give null, which counts as no armor.
        if (i == null) return -1;
        String name = i.getType().name();
        if (name.endsWith("_HELMET")) return 0;
        if (name.endsWith("_CHESTPLATE")) return 1;
        if (name.endsWith("_LEGGINGS")) return 2;
        if (name.endsWith("_BOOTS")) return 3;
        return -1;
    }

    private boolean isSlotEmpty(Player p, int index) {
        // This order matches armorIndex: 0 helmet, 1 chestplate, 2 leggings, 3 boots. Callers must
        // reject -1 first, or the array index throws.
        ItemStack[] worn = {p.getInventory().getHelmet(), p.getInventory().getChestplate(), p.getInventory().getLeggings(), p.getInventory().getBoots()};
        return worn[index] == null;
    }

    /**
     * Returns true when the ArmorEquipEvent was cancelled.
     */
    private boolean equipCancelled(Player p) {
        ArmorEquipEvent event = new ArmorEquipEvent(p);
        // callEvent runs every listener before it returns, so the cancelled flag read next is
        // final.
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @EventHandler
    public void rightClick(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // getClickedBlock is read only for block clicks. A click on a block whose type name is in
        // the list returns before any event fires.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && blocked.contains(e.getClickedBlock().getType().name())) return;
        int index = armorIndex(e.getItem());
        // When that slot is already filled, no event fires and the click goes through.
        if (index < 0 || !isSlotEmpty(e.getPlayer(), index)) return;
        if (equipCancelled(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void inventoryClick(InventoryClickEvent e) {
        // The equip event needs a Player, so any other clicker is skipped.
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player p = (Player) e.getWhoClicked();
        if (e.isShiftClick()) {
            // A shift-click moves the piece into its armor slot only while that slot is empty.
            int index = armorIndex(e.getCurrentItem());
            // A shift-click on an armor slot itself is ignored. A shift-click counts only from
            // elsewhere, and only while the matching slot is free.
            if (e.getSlotType() == SlotType.ARMOR || index < 0 || !isSlotEmpty(p, index)) return;
        } else {
            // Armor slots are 39 (helmet) down to 36 (boots); the cursor's piece must fit the slot.
            int index = armorIndex(e.getCursor());
            // For example, a helmet (0) fits only slot 39 and boots (3) only slot 36. A helmet
            // dropped on 38 fires nothing.
            if (e.getSlotType() != SlotType.ARMOR || index < 0 || e.getSlot() != 39 - index) return;
        }
        if (equipCancelled(p)) {
            e.setCancelled(true);
        }
    }

}
