/*
 * Tests durability that is kept in the first lore line. Epic armor shows it as current/max and
 * custom weapons as a single number. Hits wear armor down and break it at zero, experience mends
 * it, and shots or melee hits wear the held weapon. Each assertion reads the lore line back.
 */
package dev.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.privitra.commands.TestEpicArmor;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class DurabilityTest extends PluginTest {

    /** The /testarmor chestplate with its lore set to the given durability and the given enchant. */
    static ItemStack chestplate(String durability, Enchantment enchant) {
        // The testarmor chestplate is the base even for the helmet and leggings slots, so only the
        // lore and the enchant differ between pieces. The lore is replaced by the single
        // durability line.
        ItemStack i = TestEpicArmor.getChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
        ItemMeta meta = i.getItemMeta();
        meta.setLore(Arrays.asList("\u00a7eDurability: " + durability));
        if (enchant != null) meta.addEnchant(enchant, 1, true);
        i.setItemMeta(meta);
        return i;
    }

    /**
     * Replaces only the first lore line, in the weapon format, and keeps later lines such as the
     * enchant name.
     */
    static ItemStack withDurability(ItemStack i, int durability) {
        ItemMeta meta = i.getItemMeta();
        List<String> lore = meta.getLore();
        lore.set(0, "\u00a7eDurability:\u00a7f " + durability);
        meta.setLore(lore);
        i.setItemMeta(meta);
        return i;
    }

    @Test
    void aHitWearsEpicArmorAndShowsTheActionBar() {
        StandInPlayer p = player(false);
        // The chestplate has Unbreaking, the leggings have no enchant, and the boots are plain
        // leather with no durability lore.
        p.inventory.chestplate = chestplate("528/528", Enchantment.DURABILITY);
        p.inventory.leggings = chestplate("495/495", null);
        p.inventory.boots = new ItemStack(Material.LEATHER_BOOTS);
        hit(mob("Zombie"), p);
        // The Unbreaking chestplate loses exactly 1. The unenchanted leggings lose 1 or 2, so both
        // outcomes are accepted.
        assertEquals(List.of("\u00a7eDurability: 527/528"), lore(p.inventory.chestplate));
        assertTrue(List.of(List.of("\u00a7eDurability: 494/495"), List.of("\u00a7eDurability: 493/495")).contains(lore(p.inventory.leggings)));
        // substring(14) drops the two formatting characters and "Durability: " (1 + 1 + 12 = 14),
        // leaving for example "494/495".
        String leggings = lore(p.inventory.leggings).get(0).substring(14);
        // The action bar lists all four slots. XXX stands for the empty helmet slot and for the
        // plain boots.
        assertEquals("Helmet: \u00a7eXXX \u00a7fChestplate: \u00a7e527/528 \u00a7fLeggings: \u00a7e" + leggings + " \u00a7fBoots: \u00a7eXXX", p.actionBar.get(p.actionBar.size() - 1));
    }

    @Test
    void epicArmorBreaksAtZero() {
        StandInPlayer p = player(false);
        p.inventory.helmet = chestplate("0/364", Enchantment.DURABILITY);
        p.inventory.chestplate = chestplate("1/528", null);
        p.inventory.leggings = chestplate("1/495", Enchantment.DURABILITY);
        hit(mob("Zombie"), p);
        // The helmet at 0 and the unenchanted chestplate at 1 are both removed. The Unbreaking
        // leggings at 1 stay, showing 0/495.
        assertNull(p.inventory.getHelmet());
        assertNull(p.inventory.getChestplate());
        assertEquals(List.of("\u00a7eDurability: 0/495"), lore(p.inventory.getLeggings()));
        // There is one break sound per removed piece, so two.
        assertEquals(List.of(Sound.ENTITY_ITEM_BREAK, Sound.ENTITY_ITEM_BREAK), p.sounds);
        assertTrue(p.actionBar.contains("\u00a7cYour armor is broken!"));
    }

    @Test
    void experienceMendsWornMendingArmorUpToItsMaxOutsideCombat() {
        StandInPlayer p = player(false);
        p.inventory.helmet = chestplate("500/528", Enchantment.MENDING);
        p.inventory.chestplate = chestplate("527/528", Enchantment.MENDING);
        p.inventory.leggings = chestplate("400/495", null);
        PlayerExpChangeEvent xp = call(new PlayerExpChangeEvent(p, 10));
        // The experience is used up: the amount is set to 0. The helmet goes from 500 to 504, and
        // the chestplate stops at its max of 528. The leggings have no Mending and are unchanged.
        assertEquals(0, xp.getAmount());
        assertEquals(List.of("\u00a7eDurability: 504/528"), lore(p.inventory.helmet));
        assertEquals(List.of("\u00a7eDurability: 528/528"), lore(p.inventory.chestplate));
        assertEquals(List.of("\u00a7eDurability: 400/495"), lore(p.inventory.leggings));
        hit(mob("Zombie"), p);
        String hurt = lore(p.inventory.helmet).get(0);
        // In combat the experience passes through untouched and the damaged helmet is not mended.
        assertEquals(10, call(new PlayerExpChangeEvent(p, 10)).getAmount());
        assertEquals(hurt, lore(p.inventory.helmet).get(0));
        // A player with no armor keeps the experience, and so does one whose Mending piece is
        // already at its max.
        assertEquals(10, call(new PlayerExpChangeEvent(player(false), 10)).getAmount());
        StandInPlayer full = player(false);
        full.inventory.chestplate = chestplate("528/528", Enchantment.MENDING);
        assertEquals(10, call(new PlayerExpChangeEvent(full, 10)).getAmount());
    }

    @Test
    void aShotWearsTheShotBowInEitherHandAndBreaksItAtOne() {
        StandInPlayer p = player(false);
        p.inventory.slots[0] = items.getPoisonSword();
        p.inventory.offHand = items.goblinBow();
        // Only the shot bow, here the one in the off hand, loses durability: 100 goes to 99. The
        // poison sword in the main hand is untouched.
        call(new EntityShootBowEvent(p, p.inventory.offHand, null, 1));
        assertEquals(List.of("\u00a7eDurability:\u00a7f 99", "\u00a77Launcher I"), lore(p.inventory.offHand));
        assertEquals(items.getPoisonSword(), p.inventory.slots[0]);
        // At 1, the next shot breaks the bow, leaving air in the off hand and one break sound.
        withDurability(p.inventory.offHand, 1);
        call(new EntityShootBowEvent(p, p.inventory.offHand, null, 1));
        assertEquals(Material.AIR, p.inventory.getItemInOffHand().getType());
        assertEquals(List.of(Sound.ENTITY_ITEM_BREAK), p.sounds);
    }

    @Test
    void aMeleeHitWearsTheMainHandWeaponButNotABow() {
        StandInPlayer p = player(false);
        p.inventory.slots[0] = items.dagger();
        hit(p, mob("Zombie"));
        // A melee hit takes the dagger from 500 to 499. At 1, the next hit breaks it and the main
        // hand is left as air.
        assertEquals(List.of("\u00a7eDurability:\u00a7f 499", "\u00a77Backstab I"), lore(p.inventory.slots[0]));
        withDurability(p.inventory.slots[0], 1);
        hit(p, mob("Zombie"));
        assertEquals(Material.AIR, p.inventory.getItemInMainHand().getType());
        p.inventory.slots[0] = items.illusionist();
        // The illusionist item comes through a melee hit unchanged.
        hit(p, mob("Zombie"));
        assertEquals(items.illusionist(), p.inventory.slots[0]);
    }
}
