/*
 * Tests the combat cooldown, armor blocking in combat and the notch-apple cooldown. Each test
 * fires Bukkit events through the server and reads the result from UltraMCItems.cm or from the
 * event's cancelled flag. Each test starts on a newly enabled plugin from PluginTest, so cooldowns
 * never carry over from one test to the next. Under the default config, an op player made with
 * player(true) gets no combat cooldown. config() rewrites config.yml and reloads it, which is how
 * the bypass is turned off.
 */
package dev.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.privitra.armorequip.ArmorEquipEvent;
import dev.privitra.main.UltraMCItems;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CombatTest extends PluginTest {

    /**
     * Turns the bypass permission off. Callers append the repair_cooldown value in seconds, so
     * NO_BYPASS + "100" gives the 100-second cooldown checked below.
     */
    static final String NO_BYPASS = "bypass_permission_enabled: false\nbypass_permission: ultramcitems.bypass\nrepair_cooldown: ";

    /**
     * Duration.toSeconds truncates, so a cooldown read just after it starts shows one less than
     * its length, as in 99 for 100.
     */
    long cooldownSeconds(StandInPlayer p) {
        return UltraMCItems.cm.getRemainingCooldown(p.getUniqueId()).toSeconds();
    }

    @Test
    void aHitByAnEntityStartsTheCombatCooldownUnlessBypassed() {
        StandInPlayer fighter = player(false);
        StandInPlayer op = player(true);
        hit(mob("Zombie"), fighter);
        hit(mob("Zombie"), op);
        // Under the default config the plain player has 14 whole seconds left, and the op has no
        // cooldown at all.
        assertEquals(14, cooldownSeconds(fighter));
        assertFalse(UltraMCItems.cm.hasCooldown(op.getUniqueId()));
    }

    @Test
    void reloadReadsTheConfigAgainAndEachHitRestartsTheCooldown() throws Exception {
        StandInPlayer op = player(true);
        config(NO_BYPASS + "100");
        hit(mob("Zombie"), op);
        // A hit starts the cooldown from the configured value; a later hit restarts it at the new
        // value, here 199, rather than adding to what is left.
        assertEquals(99, cooldownSeconds(op));
        config(NO_BYPASS + "200");
        hit(mob("Zombie"), op);
        assertEquals(199, cooldownSeconds(op));
        // With repair_cooldown 0, a hit leaves no cooldown.
        config(NO_BYPASS + "0");
        hit(mob("Zombie"), op);
        assertFalse(UltraMCItems.cm.hasCooldown(op.getUniqueId()));
    }

    @Test
    void reloadNeedsItsPermission() throws Exception {
        StandInPlayer p = player(true);
        // The player is made as op and then demoted, so /umc reload is refused and only the
        // permission message is sent.
        p.op = false;
        server.dispatch(p, "umc reload");
        assertEquals(List.of("\u00a7cInvalid permission"), p.messages);
    }

    boolean rightClick(StandInPlayer p, Material item, Material block) {
        // A null block means a click in the air. Otherwise the lambda gives the clicked block's
        // type, which ArmorListener checks against its blocked names.
        Action action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
        return call(new PlayerInteractEvent(p, action, new ItemStack(item), () -> block)).isCancelled();
    }

    boolean click(StandInPlayer p, SlotType type, int slot, boolean shift, Material current, Material cursor) {
        // current is the item in the clicked slot and cursor is the item held on the cursor. The
        // result is true when the ArmorEquipEvent came back cancelled.
        return call(new InventoryClickEvent(p, type, slot, shift, new ItemStack(current), new ItemStack(cursor))).isCancelled();
    }

    @Test
    void armorCannotBePutOnInCombat() {
        StandInPlayer p = player(false);
        hit(mob("Zombie"), p);
        // In combat each way of equipping is cancelled: a right click in the air, a right click on
        // a block not in the blocked list, a shift-click from a container, and a helmet dropped on
        // slot 39.
        assertTrue(rightClick(p, Material.LEATHER_CHESTPLATE, null));
        assertTrue(rightClick(p, Material.LEATHER_CHESTPLATE, Material.GLOWSTONE));
        assertTrue(click(p, SlotType.CONTAINER, 12, true, Material.CHAINMAIL_BOOTS, Material.AIR));
        assertTrue(click(p, SlotType.ARMOR, 39, false, Material.AIR, Material.CHAINMAIL_HELMET));
        // These are left alone: an item that is not armor, a helmet on slot 38 (39 - 1 is the
        // chestplate slot), and a slot that is not an armor slot.
        assertFalse(rightClick(p, Material.DIAMOND_SWORD, null));
        assertFalse(click(p, SlotType.ARMOR, 38, false, Material.AIR, Material.CHAINMAIL_HELMET));
        assertFalse(click(p, SlotType.CONTAINER, 12, false, Material.AIR, Material.CHAINMAIL_HELMET));
        // Once a helmet is worn, the helmet slot is not empty, so neither a right click nor a
        // shift-click can equip a helmet.
        p.inventory.helmet = new ItemStack(Material.LEATHER_HELMET);
        assertFalse(rightClick(p, Material.CHAINMAIL_HELMET, null));
        assertFalse(click(p, SlotType.QUICKBAR, 2, true, Material.CHAINMAIL_HELMET, Material.AIR));
        // A player who was never hit has no cooldown, so the equip goes through.
        assertFalse(rightClick(player(false), Material.LEATHER_CHESTPLATE, null));
    }

    @Test
    void aRightClickOnABlockedBlockFiresNoEquipEvent() {
        List<ArmorEquipEvent> fired = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void equip(ArmorEquipEvent e) {
                fired.add(e);
            }
        }, plugin);
        StandInPlayer p = player(false);
        hit(mob("Zombie"), p);
        // CHEST is one of the blocked names, so rightClick returns before any ArmorEquipEvent is
        // fired. GLOWSTONE is not, so it fires exactly one.
        assertFalse(rightClick(p, Material.LEATHER_HELMET, Material.CHEST));
        assertTrue(fired.isEmpty());
        rightClick(p, Material.LEATHER_HELMET, Material.GLOWSTONE);
        assertEquals(1, fired.size());
    }

    boolean eat(StandInPlayer p, short data) {
        return call(new PlayerItemConsumeEvent(p, new ItemStack(Material.GOLDEN_APPLE, 1, data))).isCancelled();
    }

    @Test
    void aNotchAppleStartsItsOwnCooldown() {
        StandInPlayer p = player(false);
        hit(mob("Zombie"), p);
        // The first notch apple (data 1) is allowed and starts its cooldown. A plain golden apple
        // (data 0) is still allowed, but a second notch apple is refused.
        assertFalse(eat(p, (short) 1));
        assertFalse(eat(p, (short) 0));
        assertTrue(eat(p, (short) 1));
        // The regex accepts any wait from 290 to 299 seconds, which leaves room for time passing
        // during the test.
        assertTrue(p.messages.get(0).matches("\u00a76You need to wait \u00a7c29\\d seconds\u00a76 Before eating a notch apple."), p.messages.get(0));
        StandInPlayer op = player(true);
        // An op can eat two notch apples in a row without being refused.
        assertFalse(eat(op, (short) 1));
        assertFalse(eat(op, (short) 1));
        StandInPlayer eater = player(false);
        eat(eater, (short) 1);
        // Eating a notch apple starts only its own cooldown, not the combat cooldown kept in cm.
        assertFalse(UltraMCItems.cm.hasCooldown(eater.getUniqueId()));
    }
}
