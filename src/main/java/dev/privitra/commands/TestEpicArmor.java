/*
 * Gives custom "epic" armour: each get method clones a stack, renames it, makes it unbreakable
 * with hidden attribute lines and a fixed durability lore, then writes an AttributeModifiers list
 * into the item's NBT through a server-internal copy and converts it back to a single Bukkit item.
 * The command builds one leather set each run into the shared fullset list, then either delivers
 * that set to a named player, or upgrades the piece a player holds in the main hand, or delivers
 * the set to that player when the held item matches no armour suffix. Set deliveries go through
 * the scheduler with a 10-tick delay.
 */
package dev.privitra.commands;

import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagDouble;
import net.minecraft.server.v1_12_R1.NBTTagInt;
import net.minecraft.server.v1_12_R1.NBTTagList;
import net.minecraft.server.v1_12_R1.NBTTagString;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitScheduler;

public class TestEpicArmor implements CommandExecutor {
	/**
	 * Turns '&'-prefixed colour codes into the section-sign codes that chat and item names
	 * display, so "&2Epic Helmet" shows in dark green.
	 */
	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	/**
	 * Each get method overwrites its matching field with the last stack it built, so these hold
	 * the most recent result across all callers.
	 */
	static ItemStack helmet = null;
	static ItemStack chestplate = null;
	static ItemStack leggings = null;
	static ItemStack boots = null;
	/**
	 * Builds an epic copy of any stack. Only helmets and skulls get a new display name; other
	 * types keep their name but still get head-slot armour 3 and toughness 2.
	 */
	public static ItemStack getHelmet(ItemStack i) {
		// Works on a clone so the caller's stack, often the item in a player's hand, is left
		// unchanged.
		ItemStack editedI = i.clone();
		ItemMeta meta = editedI.getItemMeta();
		// The name test uses the material's enum name, so every helmet material ending in _HELMET
		// and every type starting with SKULL_ITEM is covered.
		if(i.getType().name().endsWith("_HELMET")) {
			meta.setDisplayName(color("&2Epic Helmet"));
		}else if(i.getType().name().startsWith("SKULL_ITEM")) {
			meta.setDisplayName(color("&2Epic Skull"));
		}
			// Hiding unbreakable and attributes keeps the tooltip from listing these flags and the
			// modifiers added below, leaving only the name and lore.
			meta.setUnbreakable(true);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES);
	        meta.setLore(Arrays.asList(color("&eDurability: 364/364")));
	        editedI.setItemMeta(meta);
	        // The meta must already be applied at this point, because asNMSCopy takes a snapshot;
	        // meta set afterwards would not reach the NBT built here.
	        net.minecraft.server.v1_12_R1.ItemStack helmetstack = CraftItemStack.asNMSCopy(editedI);
	        // Reuses the existing tag so that the name, lore and unbreakable data written through
	        // the meta survive. A fresh compound is used only when the copy has no tag.
	        NBTTagCompound helmetcompound = helmetstack.hasTag() ? helmetstack.getTag() : new NBTTagCompound();
	        // This list is assigned to AttributeModifiers below and replaces any list the stack
	        // already carried. It is not merged with one.
	        NBTTagList helmetmodifiers = new NBTTagList();
	        NBTTagCompound helmet1 = new NBTTagCompound();
	        NBTTagCompound helmet2 = new NBTTagCompound();
	        helmet1.set("AttributeName", new NBTTagString("generic.armor"));
	        helmet1.set("Name", new NBTTagString("generic.armor"));
	        helmet1.set("Amount", new NBTTagDouble(3));
	        // Operation 0 adds Amount directly to the attribute, so this entry gives +3 armour
	        // while worn in the slot named by Slot.
	        helmet1.set("Operation", new NBTTagInt(0));
	        helmet1.set("UUIDLeast", new NBTTagInt(814653));
	        helmet1.set("UUIDMost", new NBTTagInt(2832));
	        helmet1.set("Slot", new NBTTagString("head"));
	        helmetmodifiers.add(helmet1);
	        helmet2.set("AttributeName", new NBTTagString("generic.armorToughness"));
	        helmet2.set("Name", new NBTTagString("generic.armorToughness"));
	        helmet2.set("Amount", new NBTTagDouble(2));
	        helmet2.set("Operation", new NBTTagInt(0));
	        helmet2.set("UUIDLeast", new NBTTagInt(832652));
	        helmet2.set("UUIDMost", new NBTTagInt(2122));
	        helmet2.set("Slot", new NBTTagString("head"));
	        helmetmodifiers.add(helmet2);
	        helmetcompound.set("AttributeModifiers", helmetmodifiers);
	        helmetstack.setTag(helmetcompound);
	        // Converting back yields a new Bukkit stack that carries the edited tag. Setting the
	        // amount to 1 means a cloned stack of several items still produces exactly one piece.
	        editedI = CraftItemStack.asBukkitCopy(helmetstack);
	        editedI.setAmount(1);
	        helmet = editedI;
	        return editedI;
	}
	/**
	 * Applies chest-slot armour 8 and toughness 2 with no check on the input's material, so any
	 * stack passed in is renamed "Epic Chestplate".
	 */
	public static ItemStack getChestplate(ItemStack i) {
		ItemStack editedI = i.clone();
		ItemMeta meta = editedI.getItemMeta();
			meta.setDisplayName(color("&2Epic Chestplate"));
			meta.setUnbreakable(true);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES);
	        meta.setLore(Arrays.asList(color("&eDurability: 528/528")));
	        editedI.setItemMeta(meta);
	        net.minecraft.server.v1_12_R1.ItemStack chestplatestack = CraftItemStack.asNMSCopy(editedI);
	        NBTTagCompound chestplatecompound = chestplatestack.hasTag() ? chestplatestack.getTag() : new NBTTagCompound();
	        NBTTagList chestplatemodifiers = new NBTTagList();
	        NBTTagCompound chestplate1 = new NBTTagCompound();
	        NBTTagCompound chestplate2 = new NBTTagCompound();
	        chestplate1.set("AttributeName", new NBTTagString("generic.armor"));
	        chestplate1.set("Name", new NBTTagString("generic.armor"));
	        chestplate1.set("Amount", new NBTTagDouble(8));
	        chestplate1.set("Operation", new NBTTagInt(0));
	        chestplate1.set("UUIDLeast", new NBTTagInt(892653));
	        chestplate1.set("UUIDMost", new NBTTagInt(2912));
	        chestplate1.set("Slot", new NBTTagString("chest"));
	        chestplatemodifiers.add(chestplate1);
	        chestplate2.set("AttributeName", new NBTTagString("generic.armorToughness"));
	        chestplate2.set("Name", new NBTTagString("generic.armorToughness"));
	        chestplate2.set("Amount", new NBTTagDouble(2));
	        chestplate2.set("Operation", new NBTTagInt(0));
	        chestplate2.set("UUIDLeast", new NBTTagInt(837252));
	        chestplate2.set("UUIDMost", new NBTTagInt(1872));
	        chestplate2.set("Slot", new NBTTagString("chest"));
	        chestplatemodifiers.add(chestplate2);
	        chestplatecompound.set("AttributeModifiers", chestplatemodifiers);
	        chestplatestack.setTag(chestplatecompound);
	        editedI = CraftItemStack.asBukkitCopy(chestplatestack);
	        editedI.setAmount(1);
	        chestplate = editedI;
	        return editedI;
	}
	/**
	 * Same steps as getChestplate, with leg-slot armour 6 and toughness 2, and no material check.
	 */
	public static ItemStack getLeggings(ItemStack i) {
		ItemStack editedI = i.clone();
		ItemMeta meta = editedI.getItemMeta();
			meta.setDisplayName(color("&2Epic Leggings"));
			meta.setUnbreakable(true);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES);
	        meta.setLore(Arrays.asList(color("&eDurability: 495/495")));
	        editedI.setItemMeta(meta);
	        net.minecraft.server.v1_12_R1.ItemStack leggingsstack = CraftItemStack.asNMSCopy(editedI);
	        NBTTagCompound leggingscompound = leggingsstack.hasTag() ? leggingsstack.getTag() : new NBTTagCompound();
	        NBTTagList leggingsmodifiers = new NBTTagList();
	        NBTTagCompound leggings1 = new NBTTagCompound();
	        NBTTagCompound leggings2 = new NBTTagCompound();
	        leggings1.set("AttributeName", new NBTTagString("generic.armor"));
	        leggings1.set("Name", new NBTTagString("generic.armor"));
	        leggings1.set("Amount", new NBTTagDouble(6));
	        leggings1.set("Operation", new NBTTagInt(0));
	        leggings1.set("UUIDLeast", new NBTTagInt(829353));
	        leggings1.set("UUIDMost", new NBTTagInt(2932));
	        leggings1.set("Slot", new NBTTagString("legs"));
	        leggingsmodifiers.add(leggings1);
	        leggings2.set("AttributeName", new NBTTagString("generic.armorToughness"));
	        leggings2.set("Name", new NBTTagString("generic.armorToughness"));
	        leggings2.set("Amount", new NBTTagDouble(2));
	        leggings2.set("Operation", new NBTTagInt(0));
	        leggings2.set("UUIDLeast", new NBTTagInt(8923652));
	        leggings2.set("UUIDMost", new NBTTagInt(2842));
	        leggings2.set("Slot", new NBTTagString("legs"));
	        leggingsmodifiers.add(leggings2);
	        leggingscompound.set("AttributeModifiers", leggingsmodifiers);
	        leggingsstack.setTag(leggingscompound);
	        editedI = CraftItemStack.asBukkitCopy(leggingsstack);
	        editedI.setAmount(1);
	        leggings = editedI;
	        return editedI;
	}
	/**
	 * Same steps as getChestplate, with feet-slot armour 3 and toughness 2, and no material check.
	 */
	public static ItemStack getBoots(ItemStack i) {
		ItemStack editedI = i.clone();
		ItemMeta meta = editedI.getItemMeta();
			meta.setDisplayName(color("&2Epic Boots"));
			meta.setUnbreakable(true);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ATTRIBUTES);
	        meta.setLore(Arrays.asList(color("&eDurability: 364/364")));
	        editedI.setItemMeta(meta);
	        net.minecraft.server.v1_12_R1.ItemStack bootsstack = CraftItemStack.asNMSCopy(editedI);
	        NBTTagCompound bootscompound = bootsstack.hasTag() ? bootsstack.getTag() : new NBTTagCompound();
	        NBTTagList bootsmodifiers = new NBTTagList();
	        NBTTagCompound boots1 = new NBTTagCompound();
	        NBTTagCompound boots2 = new NBTTagCompound();
	        boots1.set("AttributeName", new NBTTagString("generic.armor"));
	        boots1.set("Name", new NBTTagString("generic.armor"));
	        boots1.set("Amount", new NBTTagDouble(3));
	        boots1.set("Operation", new NBTTagInt(0));
	        boots1.set("UUIDLeast", new NBTTagInt(884653));
	        boots1.set("UUIDMost", new NBTTagInt(2842));
	        boots1.set("Slot", new NBTTagString("feet"));
	        bootsmodifiers.add(boots1);
	        boots2.set("AttributeName", new NBTTagString("generic.armorToughness"));
	        boots2.set("Name", new NBTTagString("generic.armorToughness"));
	        boots2.set("Amount", new NBTTagDouble(2));
	        boots2.set("Operation", new NBTTagInt(0));
	        boots2.set("UUIDLeast", new NBTTagInt(824652));
	        boots2.set("UUIDMost", new NBTTagInt(2135));
	        boots2.set("Slot", new NBTTagString("feet"));
	        bootsmodifiers.add(boots2);
	        bootscompound.set("AttributeModifiers", bootsmodifiers);
	        bootsstack.setTag(bootscompound);
	        editedI = CraftItemStack.asBukkitCopy(bootsstack);
	        editedI.setAmount(1);
	        boots = editedI;
	        return editedI;
	}
	/**
	 * An instance field, so the list lives on this executor and is cleared and refilled at the
	 * start of every command run.
	 */
	public ArrayList<ItemStack> fullset = new ArrayList<>();
	/**
	 * Always returns true, so Bukkit never prints the command's usage text, even when the player
	 * lookup fails.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// one full set per command use
		fullset.clear();
		// New leather stacks are passed in each time, so the set always starts from plain leather
		// whatever the sender holds.
		fullset.add(getHelmet(new ItemStack(Material.LEATHER_HELMET)));
		fullset.add(getChestplate(new ItemStack(Material.LEATHER_CHESTPLATE)));
		fullset.add(getLeggings(new ItemStack(Material.LEATHER_LEGGINGS)));
		fullset.add(getBoots(new ItemStack(Material.LEATHER_BOOTS)));
		// A sender that is not a player, such as the console, must name a target. With no argument
		// it only gets an error message.
		if (!(sender instanceof Player)) {
			if (args.length == 0) {
				sender.sendMessage(color("&cThis command is for players only! Enter a player argument!"));
				return true;
			}else {
				// The target is found by name among online players; a name that matches none gives
				// null, and the command reports it as invalid.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(color("&cInvalid player &f" + args[0]));
					return true;
				}else {
					// Each of the four pieces gets its own task with the same 10-tick delay, so
					// all arrive together and the pickup sound plays once per piece.
					for(ItemStack i : fullset) {
						BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
						// The anonymous Runnable captures target and i, which is allowed because
						// both are effectively final inside the loop.
						scheduler.runTaskLater(UltraMCItems.instance, new Runnable() {
							@Override
							public void run() {
								target.getInventory().addItem(i);
			                	target.playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 3, 2);
							}
						}, 10L);
		                
					}
					// Sent at once, before the scheduled tasks run, so the message comes about
					// half a second ahead of the items at 20 ticks per second.
					sender.sendMessage(color("&eFull epic set given to &f"+args[0]));
					return true;
				}
			}
		}else {
			// A player who names someone gets the same delayed delivery as the console. With no
			// argument, control falls through to the held-item upgrade below.
			if (args.length > 0) {
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(color("&cInvalid player &f" + args[0]));
				return true;
			} else {
				for(ItemStack i : fullset) {
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					scheduler.runTaskLater(UltraMCItems.instance, new Runnable() {
						@Override
						public void run() {
							target.getInventory().addItem(i);
		                	target.playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 3, 2);
						}
					}, 10L);
	                
				}
				sender.sendMessage(color("&eFull epic set given to &f"+args[0]));
				return true;
			}
			
		}
			// Reached only when the sender is a player and gave no arguments, because every other
			// path has already returned, so this cast cannot fail.
			Player p = (Player) sender;
			ItemStack i = p.getInventory().getItemInMainHand(); 
			// Checks run in this order, helmet or skull, then chestplate, leggings, boots, each by
			// the material name's suffix, so a diamond chestplate goes to getChestplate.
			if(i.getType().name().endsWith("_HELMET")||i.getType().name().startsWith("SKULL_ITEM")) {
				// The upgraded copy is added as a new item and the held stack stays in the hand,
				// so the player ends up with both.
				p.getInventory().addItem(getHelmet(i));
			}else if(i.getType().name().endsWith("_CHESTPLATE")) {
				p.getInventory().addItem(getChestplate(i));
			}else if(i.getType().name().endsWith("_LEGGINGS")) {
				p.getInventory().addItem(getLeggings(i));
			}else if(i.getType().name().endsWith("_BOOTS")) {
				p.getInventory().addItem(getBoots(i));
			}else {
				// An empty hand (AIR) or any non-armour item falls here and receives the full
				// leather set with the same 10-tick delay.
				for(ItemStack i1 : fullset) {
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					scheduler.runTaskLater(UltraMCItems.instance, new Runnable() {
						@Override
						public void run() {
							p.getInventory().addItem(i1);
		                	p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 3, 2);
						}
					}, 10L);
	                
				}
				return true;
			}
		}

		return true;
	
	}
}
