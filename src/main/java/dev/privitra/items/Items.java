/*
 * Defines the plugin's custom weapons, shield, leather and arrows as factory methods that each
 * return a new stack. Most weapons are built through EpicItems with the unbreakable and attribute
 * flags hidden, a coloured name, one or two lore lines and a durability figure; the others set
 * item meta directly. Building a weapon also records its lore enchant name, without colour code,
 * in the shared static enchants list. The constructor calls the weapon builders once so that list
 * is filled as soon as an Items is created.
 */
package dev.privitra.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	
	public Items() {
		getPoisonSword();
		iceSword();
		endershield();
		goblin1();
		dagger();
		goblinBow();
		illusionist();
		xaoca();
		klikdragona();
		headless1();
		headless3();
	}

	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * Shared by all Items instances; each name is stored once because every add is guarded by a
	 * contains check, so constructing Items again leaves the list unchanged.
	 */
	public static ArrayList<String> enchants = new ArrayList<>();
	
	/**
	 * Luck at level 1 with enchants, attributes and unbreakable hidden gives the enchantment glint
	 * with no visible enchant line; amount sets the stack size.
	 */
	public ItemStack epicLeather(Integer amount) {
		ItemStack leather = new ItemStack(Material.LEATHER);
		ItemMeta leathermeta = leather.getItemMeta();
		leathermeta.setDisplayName(color("&2Epic Leather"));
		leathermeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
		leathermeta.setUnbreakable(true);
		leathermeta.addEnchant(Enchantment.LUCK, 1, true);
		leather.setItemMeta(leathermeta);
		leather.setAmount(amount);
		return leather;
	}
	
	public ItemStack endershield() {
		ItemStack item = new ItemStack(Material.SHIELD);
		ItemMeta iMeta = item.getItemMeta();
		iMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Ender Shield"));
		iMeta.setUnbreakable(true);
		iMeta.setLore(Arrays.asList(color("Durability &e100"), color("&9Teleporter I")));
		iMeta.addEnchant(Enchantment.LUCK, 1, true);
		iMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(iMeta);
		return item;
	}
	
	public ItemStack goblin1() {
		ItemStack item = new ItemStack(Material.DIAMOND_SPADE);
		// Arguments in order: base stack, no server-level stack, lore enchant lines, coloured
		// name, no enchantments, hidden flags, unbreakable, and durability 100 shown in lore.
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Goblin I"), "&2Goblin stick", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 100).getItem();
		// The stored name is the lore text without its &7 prefix, so anything matching against
		// this list must use the plain text.
		if (!enchants.contains("Goblin I")) {
			enchants.add("Goblin I");
		}
		return i;
	}
	
	public ItemStack getPoisonSword() {
		ItemStack item = new ItemStack(Material.IRON_SWORD);
		Map<Enchantment, Integer> ens = new HashMap<>();
		// Sharpness 8 is above the vanilla maximum; EpicItems adds it with the level restriction
		// ignored, so it stays at 8.
		ens.put(Enchantment.DAMAGE_ALL, 8);
		
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Poison I"), "&2Minotaur's blade", ens, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 500).getItem();
		if (!enchants.contains("Poison I")) {
			enchants.add("Poison I");
		}
		return i;
	}
	
	public ItemStack iceSword() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Freezing I"), "&bFrozen Scythe", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 1500).getItem();
		if (!enchants.contains("Freezing I")) {
			enchants.add("Freezing I");
		}
		return i;
	}
	
	public ItemStack illusionist() {
		ItemStack item = new ItemStack(Material.BOW);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Illusionist I"), "&9Illusionist's bow", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 100).getItem();
		
		return i;
	}
	
	/**
	 * The two arrow builders differ only in the bold name of the super arrow and this one setting
	 * its amount to 1, which a new single stack already has.
	 */
	public ItemStack spectralArrow() {
		ItemStack item = new ItemStack(Material.SPECTRAL_ARROW);
		ItemMeta iMeta = item.getItemMeta();
		iMeta.setDisplayName(color("&eSpectral Arrow"));
		iMeta.setLore(Arrays.asList(color("&ePress &l[F] &eto throw entity.")));
		iMeta.addEnchant(Enchantment.LUCK, 0, true);
		iMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(iMeta);
		item.setAmount(1);
		return item;
	}
	
	public ItemStack superSpectralArrow() {
		ItemStack item = new ItemStack(Material.SPECTRAL_ARROW);
		ItemMeta iMeta = item.getItemMeta();
		iMeta.setDisplayName(color("&e&lSuper Spectral Arrow"));
		iMeta.setLore(Arrays.asList(color("&ePress &l[F] &eto throw entity.")));
		iMeta.addEnchant(Enchantment.LUCK, 0, true);
		iMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(iMeta);
		return item;
	}
	
	public ItemStack klikdragona() {
		ItemStack item = new ItemStack(Material.BOW);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Bleeding II"), "&4Dragon's tooth", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 100).getItem();
		if (!enchants.contains("Bleeding II")) {
			enchants.add("Bleeding II");
		}
		return i;
	}
	
	public ItemStack goblinBow() {
		ItemStack item = new ItemStack(Material.BOW);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Launcher I"), "&2Goblin's Bow", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 100).getItem();
		
		return i;
	}
	
	public ItemStack xaoca() {
		ItemStack item = new ItemStack(Material.DIAMOND_AXE);
		// Two lore lines are given here, so two names are registered below.
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Bleeding I", "&7Headless V"), "&4Bloodlust Axe", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 500).getItem();
		
		if (!enchants.contains("Bleeding I")) {
			enchants.add("Bleeding I");
		}
		if (!enchants.contains("Headless V")) {
			enchants.add("Headless V");
		}
		return i;
	}
	
	public ItemStack dagger() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Backstab I"), "&7Dagger", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 500).getItem();
		if (!enchants.contains("Backstab I")) {
			enchants.add("Backstab I");
		}
		return i;
	}
	
	public ItemStack headless1() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Headless I"), "&fDiamond Sword", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 500).getItem();
		if (!enchants.contains("Headless I")) {
			enchants.add("Headless I");
		}
		return i;
	}
	
	public ItemStack headless3() {
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
		ItemStack i = new EpicItems(item, null, Arrays.asList("&7Headless III"), "&fDiamond Sword", null, Arrays.asList(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES),true, 500).getItem();
		if (!enchants.contains("Headless III")) {
			enchants.add("Headless III");
		}
		return i;
	}
}
