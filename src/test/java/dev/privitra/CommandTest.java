/*
 * Checks what enabling the plugin registers, and how /umc and /testarmor answer. The items the
 * commands put in inventory slots are compared with those built by Items and TestEpicArmor. The
 * console and players keep every message they get, in order, so each assertion on a message list
 * also fixes how many messages were sent.
 */
package dev.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.privitra.armorequip.ArmorListener;
import dev.privitra.commands.TestEpicArmor;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandTest extends PluginTest {

    static final String VERSION = "\u00a7eThis server is running UltraMCItems, version: 1.0";

    @Test
    void enableRegistersCommandsListenersAndCreeperTask() {
        // Enabling registers 13 listeners, one of them an ArmorListener, and schedules one task.
        assertEquals(13, server.pluginManager.listeners.size());
        assertTrue(server.pluginManager.listeners.stream().anyMatch(l -> l instanceof ArmorListener));
        assertEquals(1, server.scheduler.pending());
        assertTrue(server.dispatch(server.console, "umc"));
        assertTrue(server.dispatch(server.console, "testarmor"));
        // /umc with no argument sends the version. /testarmor from the console with no player name
        // is refused.
        assertEquals(List.of(VERSION, "\u00a7cThis command is for players only! Enter a player argument!"), server.console.messages);
    }

    @Test
    void umcAnswersTheVersionAndRefusesWithoutPermission() {
        server.dispatch(server.console, "umc");
        // An item name that /umc doesn't know gets the same version reply, not an error.
        server.dispatch(server.console, "umc nosuchitem");
        assertEquals(List.of(VERSION, VERSION), server.console.messages);
        StandInPlayer p = player(false);
        server.dispatch(p, "umc icesword");
        assertEquals(List.of("\u00a7cInvalid permission"), p.messages);
        // Slot 0 stays null, so the refused command gave nothing.
        assertNull(p.inventory.slots[0]);
    }

    @Test
    void umcGivesEachItem() {
        Map<String, Supplier<ItemStack>> given = Map.ofEntries(Map.entry("icesword", items::iceSword),
                Map.entry("poisonsword", items::getPoisonSword), Map.entry("spectralarrow", items::spectralArrow),
                Map.entry("superspectralarrow", items::superSpectralArrow), Map.entry("goblinbow", items::goblinBow),
                Map.entry("epicleather 5", () -> items.epicLeather(5)), Map.entry("illusionist", items::illusionist),
                Map.entry("dagger", items::dagger), Map.entry("goblin1", items::goblin1), Map.entry("headless1", items::headless1),
                Map.entry("headless3", items::headless3), Map.entry("xaoca", items::xaoca),
                Map.entry("klikdragona", items::klikdragona), Map.entry("endershield", items::endershield));
        // Each command runs for a new op player, so slot 0 is empty and the given item lands
        // there.
        given.forEach((arg, item) -> {
            StandInPlayer p = player(true);
            server.dispatch(p, "umc " + arg);
            assertEquals(item.get(), p.inventory.slots[0], arg);
        });
        StandInPlayer p = player(true);
        // An amount that is not a number falls back to a single piece.
        server.dispatch(p, "umc epicleather many");
        assertEquals(items.epicLeather(1), p.inventory.slots[0]);
    }

    @Test
    void testarmorGivesTheSetTenTicksLaterOrMakesTheHeldPieceEpic() {
        StandInPlayer p = player(false);
        server.dispatch(server.console, "testarmor " + p.getName());
        server.dispatch(server.console, "testarmor Nobody");
        // The console can target a player by name. An unknown name gets an error, but the success
        // message for the real player comes first.
        assertEquals(List.of("\u00a7eFull epic set given to \u00a7f" + p.getName(), "\u00a7cInvalid player \u00a7fNobody"), server.console.messages);
        // The set is not given when the command runs: slot 0 is still empty after 9 ticks and
        // filled after the 10th.
        server.tick(9);
        assertNull(p.inventory.slots[0]);
        server.tick(1);
        assertEquals(TestEpicArmor.getHelmet(new ItemStack(Material.LEATHER_HELMET)), p.inventory.slots[0]);
        assertEquals(TestEpicArmor.getBoots(new ItemStack(Material.LEATHER_BOOTS)), p.inventory.slots[3]);
        // There is one pickup sound for each of the four pieces.
        assertEquals(List.of(Sound.ENTITY_EXPERIENCE_ORB_PICKUP, Sound.ENTITY_EXPERIENCE_ORB_PICKUP, Sound.ENTITY_EXPERIENCE_ORB_PICKUP, Sound.ENTITY_EXPERIENCE_ORB_PICKUP), p.sounds);

        StandInPlayer holder = player(false);
        // A player holding chainmail leggings in slot 0 ends up with an epic piece in slot 1. It
        // keeps the chainmail type but gets the epic name and a full 495/495 durability lore.
        holder.inventory.slots[0] = new ItemStack(Material.CHAINMAIL_LEGGINGS);
        server.dispatch(holder, "testarmor");
        assertEquals("\u00a72Epic Leggings", meta(holder.inventory.slots[1]).displayName);
        assertEquals(Material.CHAINMAIL_LEGGINGS, holder.inventory.slots[1].getType());
        assertEquals(List.of("\u00a7eDurability: 495/495"), lore(holder.inventory.slots[1]));
    }
}
