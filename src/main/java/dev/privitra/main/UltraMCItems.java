/*
 * Starts the plugin: onEnable stores the running instance in a static field, binds the testarmor
 * and umc commands, registers the event listeners and starts a repeating creeper task. The static
 * cooldown manager and creeper list live on the plugin class so other classes can share them;
 * creepers added to the list are removed by the task here once dead or landed. onDisable does
 * nothing.
 */
package dev.privitra.main;

import dev.privitra.armorequip.ArmorListener;
import dev.privitra.commands.TestEpicArmor;
import dev.privitra.commands.UmcCommand;
import dev.privitra.crafting.CraftEvent;
import dev.privitra.durabilityListeners.AntiCombatArmorEquip;
import dev.privitra.durabilityListeners.AntiCombatRepair;
import dev.privitra.durabilityListeners.ArmorDurabilityListener;
import dev.privitra.durabilityListeners.BowDurabilityListener;
import dev.privitra.durabilityListeners.NotchCooldown;
import dev.privitra.durabilityListeners.SwordDurabilityListeners;
import dev.privitra.enchantments.BowAndShieldListeners;
import dev.privitra.enchantments.CreeperExplodeListener;
import dev.privitra.enchantments.DeathListener;
import dev.privitra.enchantments.SwordListener;
import dev.privitra.enchantments.ThrowFeature;

import java.util.ArrayList;

import org.bukkit.entity.Creeper;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UltraMCItems extends JavaPlugin {
	
	public static UltraMCItems instance;
	public CustomConfig mainConfig = new CustomConfig("config.yml", this);
	public static CooldownManager cm = new CooldownManager();
	public static ArrayList<Creeper> creeperlist = new ArrayList<>();
	
	@Override
	public void onEnable() {
		// Assigned first so that instance is non-null before the commands, listeners and timer
		// below are created and registered with it.
		instance = this;
		getCommand("testarmor").setExecutor(new TestEpicArmor());
		getCommand("umc").setExecutor(new UmcCommand());
		getServer().getPluginManager().registerEvents(new AntiCombatArmorEquip(), instance);
		getServer().getPluginManager().registerEvents(new AntiCombatRepair(), instance);
		getServer().getPluginManager().registerEvents(new ArmorDurabilityListener(), instance);
		getServer().getPluginManager().registerEvents(new NotchCooldown(), instance);
		getServer().getPluginManager().registerEvents(new SwordDurabilityListeners(), instance);
		getServer().getPluginManager().registerEvents(new SwordListener(), instance);
		getServer().getPluginManager().registerEvents(new BowAndShieldListeners(), instance);
		getServer().getPluginManager().registerEvents(new DeathListener(), instance);
		getServer().getPluginManager().registerEvents(new BowDurabilityListener(), instance);
		getServer().getPluginManager().registerEvents(new ThrowFeature(), instance);
		getServer().getPluginManager().registerEvents(new CreeperExplodeListener(), instance);
		getServer().getPluginManager().registerEvents(new CraftEvent(), instance);
		// The armor listener receives the blocked string list from the plugin's default config,
		// read once at enable time.
		getServer().getPluginManager().registerEvents(new ArmorListener(this.getConfig().getStringList("blocked")), this);
		
		// Every tick, explode tracked creepers once they land and drop dead ones
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// The task is scheduled with no delay and a period of one tick; an empty list
				// makes a run do nothing.
				if (creeperlist.size() >= 1) {
					// Iterates over a copy so that removing from creeperlist inside the loop does
					// not disturb the iteration.
					new ArrayList<>(creeperlist).forEach(creeper -> {
						if (creeper.isDead()) {
							creeperlist.remove(creeper);
							return;
						}
						if (creeper.isOnGround()) {
							creeperlist.remove(creeper);
							// The creeper is removed from the list before dying, so each landed
							// creeper triggers exactly one explosion, of power 2 and without fire.
							creeper.setHealth(0);
							creeper.getWorld().createExplosion(creeper.getLocation(), 2F, false);
						}
					});
				}
		    }
		}.runTaskTimer(instance, 0, 1);
	} 
	
	@Override
	public void onDisable() {
		
	}

}
