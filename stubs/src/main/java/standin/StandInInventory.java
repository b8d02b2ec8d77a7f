// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (slot 0 is the main hand), four armor slots and the off hand; the stored stacks are handed out, not copies. */
public class StandInInventory implements PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];
    public ItemStack helmet;
    public ItemStack chestplate;
    public ItemStack leggings;
    public ItemStack boots;
    public ItemStack offHand;

    /** Null for an empty slot: nothing, air, or a stack used up to 0. */
    static ItemStack present(ItemStack stack) {
        return stack == null || stack.getType() == Material.AIR || stack.getAmount() <= 0 ? null : stack;
    }

    private static ItemStack orAir(ItemStack stack) {
        return present(stack) == null ? new ItemStack(Material.AIR) : stack;
    }

    /** Tops up similar stacks first, then fills empty slots; returns what did not fit, by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            int max = items[i].getType().getMaxStackSize();
            for (ItemStack slot : slots) {
                if (amount > 0 && present(slot) != null && slot.isSimilar(items[i]) && slot.getAmount() < max) {
                    int moved = Math.min(amount, max - slot.getAmount());
                    slot.setAmount(slot.getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (present(slots[slot]) == null) {
                    slots[slot] = items[i].clone();
                    slots[slot].setAmount(Math.min(amount, max));
                    amount -= slots[slot].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    @Override
    public ItemStack getItemInMainHand() {
        // Slot 0 always; Bukkit reads whichever hotbar slot is selected.
        return orAir(slots[0]);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return orAir(offHand);
    }

    @Override
    public ItemStack getHelmet() {
        return present(helmet);
    }

    @Override
    public ItemStack getChestplate() {
        return present(chestplate);
    }

    @Override
    public ItemStack getLeggings() {
        return present(leggings);
    }

    @Override
    public ItemStack getBoots() {
        return present(boots);
    }
}
