/*
 * Handles the plugin's main command: a sender without ultramcitems.usecommand is refused, and with
 * no argument or an unknown one it prints the plugin version. Otherwise the first argument,
 * matched without regard to case, picks one item to create through a fresh Items instance and give
 * to the sending player. The exception is reload, which reloads the main config. Item cases need
 * both a player sender and the matching umc.<name> permission and otherwise end silently.
 */
package dev.privitra.commands;

import dev.privitra.items.Items;
import dev.privitra.main.UltraMCItems;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class UmcCommand implements CommandExecutor{
	
	public String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		// Checked before any subcommand, so even the version output and reload need this
		// permission.
		if (!sender.hasPermission("ultramcitems.usecommand")) {
			sender.sendMessage(color("&cInvalid permission"));
			return true;
		}
		
		// Returning true here and on every other path stops Bukkit from printing the usage text
		// from the plugin description.
		if(args.length == 0){
			sender.sendMessage(color("&eThis server is running UltraMCItems, version: "+UltraMCItems.instance.getDescription().getVersion()));
			return true;
		}
		// Lowercasing makes "IceSword" and "icesword" choose the same case.
		switch (args[0].toLowerCase())
		{
		case "icesword":
		// When the sender is not a player or lacks the item permission, the else branch returns
		// true with no message at all.
		if(sender instanceof Player && sender.hasPermission("umc.icesword")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().iceSword());
			return true;
		}else{
			return true;
		}
		case "poisonsword":
		if(sender instanceof Player && sender.hasPermission("umc.poisonsword")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().getPoisonSword());
			return true;
		}else{
			return true;
		}
		case "spectralarrow":
		if(sender instanceof Player && sender.hasPermission("umc.spectralarrow")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().spectralArrow());
			return true;
		}else{
			return true;
		}
		case "superspectralarrow":
		if(sender instanceof Player && sender.hasPermission("umc.superspectralarrow")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().superSpectralArrow());
			return true;
		}else{
			return true;
		}
		case "goblinbow":
		if(sender instanceof Player && sender.hasPermission("umc.goblinbow")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().goblinBow());
			return true;
		}else{
			return true;
		}
		case "epicleather":
		if(sender instanceof Player && sender.hasPermission("umc.epicleather")){
			Player p = (Player)sender;
			try{
			// An optional second argument sets the value passed to epicLeather, default 1. A
			// non-numeric value such as "abc" throws, and the catch gives 1 instead; a parsed
			// value of any sign is passed on unchanged.
			p.getInventory().addItem(new Items().epicLeather(args.length>=2 ? Integer.parseInt(args[1]) : 1));}
			catch (NumberFormatException e){
				p.getInventory().addItem(new Items().epicLeather(1));
			}
			return true;
		}else{
			return true;
		}
		case "illusionist":
		if(sender instanceof Player && sender.hasPermission("umc.illusionist")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().illusionist());
			return true;
		}else{
			return true;
		}
		case "dagger":
		if(sender instanceof Player && sender.hasPermission("umc.dagger")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().dagger());
			return true;
		}else{
			return true;
		}
		case "goblin1":
		if(sender instanceof Player && sender.hasPermission("umc.goblin1")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().goblin1());
			return true;
		}else{
			return true;
		}
		case "headless1":
		if(sender instanceof Player && sender.hasPermission("umc.headless1")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().headless1());
			return true;
		}else{
			return true;
		}
		case "headless3":
		if(sender instanceof Player && sender.hasPermission("umc.headless3")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().headless3());
			return true;
		}else{
			return true;
		}
		case "xaoca":
			if(sender instanceof Player && sender.hasPermission("umc.xaoca")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().xaoca());
			return true;
		}else{
			return true;
		}
		case "klikdragona":
			if(sender instanceof Player && sender.hasPermission("umc.klikdragona")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().klikdragona());
			return true;
		}else{
			return true;
		}
		case "endershield":
			if(sender instanceof Player && sender.hasPermission("umc.endershield")){
			Player p = (Player)sender;
			p.getInventory().addItem(new Items().endershield());
			return true;
		}else{
			return true;
		}
		// The only subcommand open to non-player senders. The confirmation message goes out before
		// reloadConfig runs.
		case "reload":
			if(sender.hasPermission("ultramcitems.reload")){
				sender.sendMessage(color("&eAll configs reloaded."));
				UltraMCItems.instance.mainConfig.reloadConfig();
				return true;
			}
			else
			return true;
		// An unrecognised subcommand prints the same version line as having no arguments.
		default:
			sender.sendMessage(color("&eThis server is running UltraMCItems, version: "+UltraMCItems.instance.getDescription().getVersion()));
			return true;
		}
	}

}
