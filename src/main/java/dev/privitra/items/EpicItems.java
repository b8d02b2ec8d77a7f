/*
 * Builds a decorated Bukkit item in one step: the constructor stores the given stack, an optional
 * server-level stack, lore enchant lines, name, enchantments, flags, unbreakable setting and
 * durability, then calls makeItem, which writes them all into item meta. Callers read the finished
 * stack with getItem. Each optional value is skipped when null, so a caller can pass only a name.
 */
package dev.privitra.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EpicItems {

	ItemStack item;
	net.minecraft.server.v1_12_R1.ItemStack nmsItemStack;
	String displayName;
	List<String> customenchants;
	Map<Enchantment, Integer> enchants;
	List<ItemFlag> itemflags;
	Boolean unbreakable;
	Integer maxDurability;
	
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public EpicItems(ItemStack i, net.minecraft.server.v1_12_R1.ItemStack nmsItemStack, List<String> customenchants, String displayname, Map<Enchantment, Integer> ens, List<ItemFlag> itemflags,Boolean unbreakable, Integer durability) {
		this.item = i;
		this.nmsItemStack = nmsItemStack;
		this.customenchants = customenchants;
		this.enchants = ens;
		this.displayName = displayname;
		this.unbreakable = unbreakable;
		this.itemflags = itemflags;
		this.maxDurability = durability;
		makeItem();
	}
	
	/**
	 * Lore order is fixed: the durability line comes first, then each custom enchant line in list
	 * order. Enchantments are added with the level restriction ignored, so levels above the
	 * vanilla maximum, such as 8, are kept.
	 */
	public void makeItem() {
		ItemMeta itemmeta = this.item.getItemMeta();
		List<String> itemlore = new ArrayList<>();
		itemmeta.setDisplayName(color(this.displayName));
		if (unbreakable != null) {
			itemmeta.setUnbreakable(this.unbreakable);
		}
		
		// With durability 500 this adds a yellow "Durability:" label followed by 500 in white; the
		// number appears only as lore text and is not set on the stack.
		if (maxDurability != null) {
			itemlore.add(color("&eDurability:&f " + maxDurability));
		}
		if (customenchants != null) {
			for (String enchant : this.customenchants) {
				itemlore.add(color(enchant));
			}
		}
		if (itemflags != null) {
			for (ItemFlag itemflag : itemflags) {
				itemmeta.addItemFlags(itemflag);
			}
		}
		if (enchants != null) {
			this.enchants.forEach((enchant, level) -> {
				itemmeta.addEnchant(enchant, level, true);
			});
		}
		itemmeta.setLore(itemlore);
		
		// The meta was read from the passed stack before this swap, so when a server-level stack
		// is given, the result is that stack's copy carrying the name, lore, flags and
		// enchantments built above.
		if (nmsItemStack != null) {
			this.item = CraftItemStack.asBukkitCopy(this.nmsItemStack);
		}
		this.item.setItemMeta(itemmeta);
	}
	
	public ItemStack getItem() {
		return item;
	}
	
	public List<String> getCustomEnchants() {
		return this.customenchants;
	}
	
	public String getName() {
		return this.displayName;
	}
}
