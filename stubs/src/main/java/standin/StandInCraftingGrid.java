// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

/** A 3x3 crafting grid, or a player's own 2x2 one with four slots; slot 0 top left, row by row; an empty slot is null. */
public class StandInCraftingGrid implements CraftingInventory {
    public ItemStack[] matrix = new ItemStack[9];
    public ItemStack result;

    @Override
    public ItemStack[] getMatrix() {
        return matrix.clone();
    }

    @Override
    public void setResult(ItemStack newResult) {
        result = newResult;
    }
}
