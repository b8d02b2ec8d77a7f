/*
 * Base class for the test classes. Before each test it makes a new StandInServer in a JUnit temp
 * folder and enables the plugin through it. It also gives helpers to make players and mobs, fire
 * events and read item meta. creeperlist is static on UltraMCItems, so it is cleared after
 * enabling; otherwise creepers from one test would stay in the next.
 */
package dev.privitra;

import dev.privitra.items.Items;
import dev.privitra.main.UltraMCItems;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInEntity;
import standin.StandInMeta;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each test runs on a new stand-in server that has loaded plugin.yml and enabled the plugin.
 */
abstract class PluginTest {

    @TempDir
    File folder;
    StandInServer server;
    UltraMCItems plugin;
    final Items items = new Items();

    @BeforeEach
    void enable() throws Exception {
        server = new StandInServer(folder);
        plugin = (UltraMCItems) server.enable(getClass().getClassLoader());
        UltraMCItems.creeperlist.clear();
    }

    StandInPlayer player(boolean op) {
        // The name comes from the entity count, so each new player gets a different name. Every
        // player starts at (0,64,0) with yaw 0.
        StandInPlayer p = server.addPlayer("Steve" + server.entities.size(), server.at(0, 64, 0, 0));
        p.op = op;
        return p;
    }

    StandInEntity.Living mob(String kind) {
        // Mobs spawn at (3,64,3), so tests can work out directions and pulls from players at the
        // origin.
        return server.spawnMob(kind, server.at(3, 64, 3, 0));
    }

    <T extends Event> T call(T event) {
        // callEvent runs every listener before it returns, so the event passed back shows the
        // cancel flag and any values the listeners changed.
        server.getPluginManager().callEvent(event);
        return event;
    }

    EntityDamageByEntityEvent hit(Entity damager, Entity victim) {
        // An arrow as damager gives PROJECTILE and anything else ENTITY_ATTACK. The base damage is
        // always 4.
        return call(new EntityDamageByEntityEvent(damager, victim, damager instanceof Arrow ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK, 4));
    }

    /** Writes the data folder's config.yml and runs /umc reload as the console. */
    void config(String yaml) throws Exception {
        // The data folder may not exist yet when the test writes the file, so it is created first.
        plugin.getDataFolder().mkdirs();
        Files.writeString(new File(plugin.getDataFolder(), "config.yml").toPath(), yaml);
        server.dispatch(server.console, "umc reload");
    }

    static StandInMeta meta(ItemStack i) {
        // The cast holds because the server's items carry StandInMeta.
        return (StandInMeta) i.getItemMeta();
    }

    static List<String> lore(ItemStack i) {
        return i.getItemMeta().getLore();
    }
}
