/*
 * Fills the crafting-table result slot with a custom item when the 3x3 grid holds one of five
 * exact layouts: four armor upgrades and one arrow upgrade. The handler builds each layout as a
 * map from matrix slot to required stack and passes it, with the item to give, to checkCraft.
 * checkCraft returns silently on the first mismatch, so the server's own result stays as it was
 * unless a layout matches. The five checks run in sequence on every grid change.
 */
package dev.privitra.crafting;

import dev.privitra.commands.TestEpicArmor;
import dev.privitra.items.Items;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

public class CraftEvent implements Listener {
    @EventHandler
    public void event(PrepareItemCraftEvent e) {
        // Each armor result is the same piece that /testarmor gives for that slot.
        checkCraft(TestEpicArmor.getHelmet(new ItemStack(Material.LEATHER_HELMET)), e.getInventory(), new HashMap<Integer, ItemStack>() {
            {
                // Slots count 0 to 8 row by row, so 1, 4 and 7 are the middle column: the
                // chainmail piece on top, one epic leather in the centre and a diamond at the
                // bottom.
                put(1, new ItemStack(Material.CHAINMAIL_HELMET));
                put(4, new Items().epicLeather(1));
                put(7, new ItemStack(Material.DIAMOND));
            }
        });
        checkCraft(TestEpicArmor.getChestplate(new ItemStack(Material.LEATHER_CHESTPLATE)), e.getInventory(), new HashMap<Integer, ItemStack>() {
            {
                put(1, new ItemStack(Material.CHAINMAIL_CHESTPLATE));
                put(4, new Items().epicLeather(1));
                put(7, new ItemStack(Material.DIAMOND));
            }
        });
        checkCraft(TestEpicArmor.getLeggings(new ItemStack(Material.LEATHER_LEGGINGS)), e.getInventory(), new HashMap<Integer, ItemStack>() {
            {
                put(1, new ItemStack(Material.CHAINMAIL_LEGGINGS));
                put(4, new Items().epicLeather(1));
                put(7, new ItemStack(Material.DIAMOND));
            }
        });
        checkCraft(TestEpicArmor.getBoots(new ItemStack(Material.LEATHER_BOOTS)), e.getInventory(), new HashMap<Integer, ItemStack>() {
            {
                put(1, new ItemStack(Material.CHAINMAIL_BOOTS));
                put(4, new Items().epicLeather(1));
                put(7, new ItemStack(Material.DIAMOND));
            }
        });
        // Glowstone sits on the four edge-middle slots around a spectral arrow in the centre, and
        // the corners stay empty.
        checkCraft(new Items().superSpectralArrow(), e.getInventory(), new HashMap<Integer, ItemStack>() {
            {
                put(1, new ItemStack(Material.GLOWSTONE));
                put(3, new ItemStack(Material.GLOWSTONE));
                put(4, new Items().spectralArrow());
                put(5, new ItemStack(Material.GLOWSTONE));
                put(7, new ItemStack(Material.GLOWSTONE));
            }
        });
    }

    public void checkCraft(ItemStack result, CraftingInventory inv, HashMap<Integer, ItemStack> ingredients) {
        ItemStack[] matrix = inv.getMatrix();
        // The player's own 2x2 grid has four slots and cannot hold these layouts.
        if (matrix.length < 9)
            return;
        for (int i = 0; i < 9; i++) {
            if (ingredients.containsKey(i)) {
                // Equality also compares stack size, so each listed slot needs exactly the
                // ingredient's count; two diamonds in slot 7 fail the match.
                if (matrix[i] == null || !matrix[i].equals(ingredients.get(i)) || matrix[i].getAmount() != ingredients.get(i).getAmount())
                    return;
            } else {
                // Any item in a slot that is not listed rejects the layout.
                if (matrix[i] != null)
                    return;
            }
        }
        inv.setResult(result);
    }

}
