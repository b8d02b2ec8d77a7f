/*
 * Builds custom Bukkit weapon and shield ItemStacks with colored names, lore and hidden flags,
 * mostly by handing item meta construction to EpicItems. Every builder that uses EpicItems also
 * records its lore enchant name in the shared static enchants list. The list gets each name once,
 * however many times or on however many instances the builders run.
 */
package dev.privitra.items;

import java.util.ArrayList;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Swords {
	public Swords() {
		 getPoisonSword();
		 iceSword();
	}
	/**
	 * Turns '&' codes into Minecraft color codes, so "&9Teleporter I" shows as blue text.
	 */
	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	/**
	 * Static, so every Swords instance shares it; it fills as builders run and is never cleared
	 * here.
	 */
	public static ArrayList<String> enchants = new ArrayList<String>();
	// Ender shield
	public ItemStack endershield() {
        ItemStack item = new ItemStack(Material.SHIELD);
        ItemMeta iMeta = item.getItemMeta();
        iMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Ender Shield"));
        iMeta.setUnbreakable(true);
        iMeta.setLore(Arrays.asList(color("Durability &e100"), color("&9Teleporter I")));
        // A dummy Luck enchant combined with HIDE_ENCHANTS below makes the shield glow without
        // showing an enchant line.
        iMeta.addEnchant(Enchantment.LUCK, 1, true);
        iMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(iMeta);
        return item;
	}
	// Goblin 1 
	public ItemStack goblin1() {
		ItemStack item = new ItemStack(Material.DIAMOND_SPADE);
		EpicItems i = new EpicItems(item, "&7Goblin I", "&2Goblin stick", true);
		item.setItemMeta(i.getItemMeta());
		// The contains check keeps repeated calls from adding duplicates; the name is stored
		// without the "&7" prefix used in the lore.
		if (!enchants.contains("Goblin I")) {
			enchants.add("Goblin I");
		}
		return item;
	}
	// Poison Sword
	public ItemStack getPoisonSword() {
		ItemStack item = new ItemStack(Material.IRON_SWORD);
		EpicItems i = new EpicItems(item, "&7Poison I", "&2Poison Sword", true, 500);
		item.setItemMeta(i.getItemMeta());
		if (!enchants.contains("Poison I")) {
			enchants.add("Poison I");
		}
		
		return item;
	}
	 // Ice Sword
	public ItemStack iceSword() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		EpicItems i = new EpicItems(item, "&7Freezing I", "&fIce Sword", true, 1500);
		item.setItemMeta(i.getItemMeta());
		if (!enchants.contains("Freezing I")) {
			enchants.add("Freezing I");
		}
		return item;
	}
	// Bleeding axe
	public ItemStack xaoca() {
		ItemStack item = new ItemStack(Material.DIAMOND_AXE);
		EpicItems i = new EpicItems(item, "&7Bleeding I", "&eAxe of xaoca", true, 1500);
		ItemMeta meta = i.getItemMeta();
		// Copies the lore into a new list so a line can be appended; the copy constructor throws
		// if the meta has no lore.
		ArrayList<String> lore = new ArrayList<>(meta.getLore());
		lore.add(color("&7Headless V"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		if (!enchants.contains("Bleeding I")) {
			enchants.add("Bleeding I");
		}
		
		return item;
	}
	// Dagger
	public ItemStack dagger() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		EpicItems i = new EpicItems(item, "&7Backstab I", "&7Dagger", true, 1500);
		item.setItemMeta(i.getItemMeta());
		if (!enchants.contains("Backstab I")) {
			enchants.add("Backstab I");
		}
		
		return item;
	}
	// Headless 1
	public ItemStack headless1() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		EpicItems i = new EpicItems(item, "&7Headless I", "&eHeadless sword", true);
		item.setItemMeta(i.getItemMeta());
		if (!enchants.contains("Headless I")) {
			enchants.add("Headless I");
		}
		return item;
	}
	// Headless 3
	public ItemStack headless3() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		EpicItems i = new EpicItems(item, "&7Headless III", "&eHeadless sword", true);
		item.setItemMeta(i.getItemMeta());
		if (!enchants.contains("Headless III")) {
			enchants.add("Headless III");
		}
		return item;
	}
}
