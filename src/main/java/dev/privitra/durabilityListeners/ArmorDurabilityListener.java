/*
 * Tracks custom armor wear in the first lore line, written as "Durability: current/max". Hits
 * taken by a player lower each worn piece, and experience pickups with Mending raise it and
 * consume the experience; after each change the action bar shows all four slots.
 * durabilityEpicArmor reads the line, fixDurability returns a rewritten meta that callers must set
 * on the stack, and the string "XXX" marks a piece without readable durability.
 */
package dev.privitra.durabilityListeners;

import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArmorDurabilityListener implements Listener {

    /**
     * Turns &-codes into the server's section-sign color codes, so lore written through it no
     * longer holds a literal "&e".
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * True when the first lore line contains "Durability: "; the "&e" test is a narrower form of
     * the same check, and stored lore holds translated codes, so armor written by fixDurability
     * matches through the second branch. A null item or an item without lore gives false.
     */
    public static Boolean EpicArmorCheck(ItemStack i) {
        if (i == null) {
            return false;
        } else if (i.getItemMeta().getLore() != null) {
            List<String> lore = i.getItemMeta().getLore();
            if (lore.get(0).contains("&eDurability: ")) {
                return true;
            } else if (lore.get(0).contains("Durability: ")) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @SuppressWarnings("unused")
    public static String durabilityEpicArmor(ItemStack i) {
        if (i == null) {
            return "XXX";
        } else {
            if (EpicArmorCheck(i)) {
                List<String> lore = i.getItemMeta().getLore();
                if (lore.get(0).contains("&eDurability: ")) {
                    String durabilitylore = lore.get(0);
                    String[] split = durabilitylore.split(" ");
                    String left = split[1];
                    String[] split2 = left.split("/");
                    Integer durability = Integer.parseInt(split2[0]);
                    return split2[0] + "/" + split2[1];
                } else if (lore.get(0).contains("Durability: ")) {
                    String durabilitylore = lore.get(0);
                    String[] split = durabilitylore.split(" ");
                    String left = split[1];
                    String[] split2 = left.split("/");
                    Integer durability = Integer.parseInt(split2[0]);
                    return split2[0] + "/" + split2[1];
                }
                return "XXX";
            }
        }
        return "XXX";
    }

    /**
     * Adds r to the current value and replaces the whole lore with a single line, dropping any
     * other lines; 40/50 with r = -2 becomes 38/50. Nothing is clamped here, and the returned meta
     * takes effect only once the caller passes it to setItemMeta.
     */
    public static ItemMeta fixDurability(ItemStack i, Integer r) {
        String iDurability;
        if (EpicArmorCheck(i)) {
            iDurability = durabilityEpicArmor(i);
        } else {
            iDurability = "XXX";
        }

        if (!iDurability.equals("XXX")) {
            String[] split_durability = iDurability.split("/");
            Integer durability = Integer.parseInt(split_durability[0]);
            Integer maxDurability = Integer.parseInt(split_durability[1]);
            ItemMeta iMeta = i.getItemMeta();
            iMeta.setLore(Arrays.asList(color("&eDurability: " + (durability + r) + "/" + maxDurability)));
            return iMeta;
        } else {
            return i.getItemMeta();
        }
    }

    /**
     * Skipped when no slot holds custom armor; otherwise a slot without it shows "XXX". The text
     * lists the helmet first although the parameters start with boots.
     */
    public static void sendDurabilityInfo(Player p, String bootsDurability, String leggingsDurability, String chestplateDurability, String helmetDurability) {
        if (bootsDurability.equals("XXX") && leggingsDurability.equals("XXX") && chestplateDurability.equals("XXX") && helmetDurability.equals("XXX"))
            return;
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(color("Helmet: &e" + helmetDurability + " &fChestplate: &e" + chestplateDurability + " &fLeggings: &e" + leggingsDurability + " &fBoots: &e" + bootsDurability)));
    }

    /**
     * One generator is shared by all hits to roll per-hit wear.
     */
    Random rand = new Random();

    @EventHandler
    public void hitWhileEpicArmor(EntityDamageByEntityEvent event) {
        if (event.isCancelled())
            return;
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();
            ItemStack boots = p.getInventory().getBoots();
            ItemStack leggings = p.getInventory().getLeggings();
            ItemStack chestplate = p.getInventory().getChestplate();
            ItemStack helmet = p.getInventory().getHelmet();
            ArrayList<ItemStack> armor = new ArrayList<>();
            armor.add(helmet);
            armor.add(chestplate);
            armor.add(leggings);
            armor.add(boots);
            for (ItemStack i : armor) {
                if (i != null) {
                    if (i.getItemMeta() == null)
                        continue;
                    String iDurability;
                    if (EpicArmorCheck(i)) {
                        iDurability = durabilityEpicArmor(i);
                    } else {
                        iDurability = "XXX";
                    }

                    if (!iDurability.equals("XXX")) {
                        Integer durability = Integer.parseInt(iDurability.split("/")[0]);
                        // A piece already at zero or below is removed at once, and processing then
                        // continues below on the same stack.
                        if (durability <= 0) {
                            i.setAmount(0);
                            p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 5, 5);
                            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(color("&cYour armor is broken!")));
                        }
                        // Pieces with Unbreaking always lose exactly one point.
                        if (i.getItemMeta().getEnchants().containsKey(Enchantment.DURABILITY)) {
                            i.setItemMeta(fixDurability(i, -1));
                        } else {
                            // loses 1 or 2 durability per hit
                            Integer randnumber = rand.nextInt(2) - 2;
                            // rand.nextInt(2) - 2 is -2 or -1. At 2/50 a roll of -2 reaches 0, so
                            // the piece is removed and its lore set to 1/50, while a roll of -1
                            // leaves 1/50.
                            if (durability + randnumber <= 0) {
                                i.setAmount(0);
                                p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 5, 5);
                                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(color("&cYour armor is broken!")));
                                i.setItemMeta(fixDurability(i, -1));
                            } else {
                                i.setItemMeta(fixDurability(i, randnumber));
                            }
                        }
                        // Sent inside the loop, once per custom piece, so the bar reflects the
                        // pieces already updated during this hit.
                        String bootsDurability = durabilityEpicArmor(boots);
                        String leggingsDurability = durabilityEpicArmor(leggings);
                        String chestplateDurability = durabilityEpicArmor(chestplate);
                        String helmetDurability = durabilityEpicArmor(helmet);
                        sendDurabilityInfo(p, bootsDurability, leggingsDurability, chestplateDurability, helmetDurability);
                    }
                }
            }
        }
    }


    @EventHandler
    public void xpWhileEpicArmor(PlayerExpChangeEvent event) {
        Player p = event.getPlayer();
        ItemStack boots = p.getInventory().getBoots();
        ItemStack leggings = p.getInventory().getLeggings();
        ItemStack chestplate = p.getInventory().getChestplate();
        ItemStack helmet = p.getInventory().getHelmet();
        ArrayList<ItemStack> armor = new ArrayList<>();
        armor.add(helmet);
        armor.add(chestplate);
        armor.add(leggings);
        armor.add(boots);
        // Read before the loop, so after the first repair sets the event amount to zero, each
        // further Mending piece still repairs from the full original value.
        Integer amount = event.getAmount();
        for (ItemStack i : armor) {
            String iDurability;
            if (EpicArmorCheck(i)) {
                iDurability = durabilityEpicArmor(i);
            } else {
                iDurability = "XXX";
            }

            if (!iDurability.equals("XXX")) {
                Integer durability = Integer.parseInt(iDurability.split("/")[0]);
                Integer maxDurability = Integer.parseInt(iDurability.split("/")[1]);
                if (durability < maxDurability && !UltraMCItems.cm.hasCooldown(p.getUniqueId()) && i.getItemMeta().getEnchants().containsKey(Enchantment.MENDING)) {
                    event.setAmount(0);
                    // Uses integer division, so 7 experience gives 7 / 2 - 1 = 2 points.
                    Integer dur = (amount / 2) - 1;
                    // Repair stops at max: at 49/50 a repair of 2 adds only 1, giving 50/50.
                    if (durability + dur > maxDurability) {
                        i.setItemMeta(fixDurability(i, maxDurability - durability));
                    } else {
                        i.setItemMeta(fixDurability(i, dur));
                    }
                }
                // Shown for every piece with readable durability, whether or not it was repaired.
                String bootsDurability = durabilityEpicArmor(boots);
                String leggingsDurability = durabilityEpicArmor(leggings);
                String chestplateDurability = durabilityEpicArmor(chestplate);
                String helmetDurability = durabilityEpicArmor(helmet);
                sendDurabilityInfo(p, bootsDurability, leggingsDurability, chestplateDurability, helmetDurability);
            }
        }
    }

}
