/*
 * Drives the crafting listener with PrepareItemCraftEvent on a StandInCraftingGrid and reads back
 * the result it sets. The tests check which 3x3 patterns give the plugin's items and which leave
 * the result null. The checks cover a one-item difference and the player's own 2x2 grid.
 */
package dev.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.privitra.commands.TestEpicArmor;
import dev.privitra.crafting.CraftEvent;

import org.bukkit.Material;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInCraftingGrid;

class CraftingTest extends PluginTest {

    /**
     * Copies the given items into the first matrix.length cells in grid order. The result stays
     * null when no recipe matched.
     */
    ItemStack craft(ItemStack... matrix) {
        StandInCraftingGrid grid = new StandInCraftingGrid();
        System.arraycopy(matrix, 0, grid.matrix, 0, matrix.length);
        call(new PrepareItemCraftEvent(grid));
        return grid.result;
    }

    ItemStack armorCraft(Material chainmail) {
        // The pattern is the chainmail piece at top middle, exactly one epic leather in the
        // centre, a diamond at bottom middle, and every other cell empty.
        return craft(null, new ItemStack(chainmail), null, null, items.epicLeather(1), null, null, new ItemStack(Material.DIAMOND), null);
    }

    @Test
    void eachArmorRecipeGivesTheTestarmorPieceForItsSlot() {
        assertEquals(TestEpicArmor.getHelmet(new ItemStack(Material.LEATHER_HELMET)), armorCraft(Material.CHAINMAIL_HELMET));
        assertEquals(TestEpicArmor.getChestplate(new ItemStack(Material.LEATHER_CHESTPLATE)), armorCraft(Material.CHAINMAIL_CHESTPLATE));
        assertEquals(TestEpicArmor.getLeggings(new ItemStack(Material.LEATHER_LEGGINGS)), armorCraft(Material.CHAINMAIL_LEGGINGS));
        ItemStack boots = armorCraft(Material.CHAINMAIL_BOOTS);
        assertEquals(TestEpicArmor.getBoots(new ItemStack(Material.LEATHER_BOOTS)), boots);
        assertEquals("\u00a72Epic Boots", meta(boots).displayName);
        // Beyond matching the testarmor piece, the crafted chestplate carries an NBT attribute
        // modifier with Amount 8.0 for the chest slot.
        assertTrue(meta(armorCraft(Material.CHAINMAIL_CHESTPLATE)).nbt.toString().contains("Amount:8.0d,Operation:0,UUIDLeast:892653,UUIDMost:2912,Slot:\"chest\""));
    }

    @Test
    void glowstoneRoundASpectralArrowGivesTheSuperArrow() {
        ItemStack glow = new ItemStack(Material.GLOWSTONE);
        // Glowstone goes on the four edge-centre cells, with the plugin's spectral arrow in the
        // middle.
        assertEquals(items.superSpectralArrow(), craft(null, glow, null, glow, items.spectralArrow(), glow, null, glow, null));
    }

    @Test
    void aGridOffByOneSlotOrItemGivesNothing() {
        ItemStack diamond = new ItemStack(Material.DIAMOND);
        ItemStack chainmail = new ItemStack(Material.CHAINMAIL_HELMET);
        // Each grid differs from the armor recipe in one way: chainmail moved to a corner, two
        // epic leather, plain leather, or an extra diamond.
        assertNull(craft(chainmail, null, null, null, items.epicLeather(1), null, null, diamond, null));
        assertNull(craft(null, chainmail, null, null, items.epicLeather(2), null, null, diamond, null));
        assertNull(craft(null, chainmail, null, null, new ItemStack(Material.LEATHER), null, null, diamond, null));
        assertNull(craft(null, chainmail, null, null, items.epicLeather(1), null, null, diamond, diamond));
        ItemStack glow = new ItemStack(Material.GLOWSTONE);
        // A plain spectral arrow, not the plugin's item, gives no super arrow.
        assertNull(craft(null, glow, null, glow, new ItemStack(Material.SPECTRAL_ARROW), glow, null, glow, null));
        // The player's own 2x2 grid, called directly so that a throw fails the test.
        StandInCraftingGrid small = new StandInCraftingGrid();
        // The matrix has only four cells. The listener is called directly so that an out-of-range
        // index throws in the test instead of being swallowed by event dispatch.
        small.matrix = new ItemStack[] {null, chainmail, null, null};
        new CraftEvent().event(new PrepareItemCraftEvent(small));
        assertNull(small.result);
    }
}
