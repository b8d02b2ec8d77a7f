// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

import standin.StandInMeta;

/** Moves an item to the server's own form and back; the server's tag carries the NBT that the meta has no field for. */
public final class CraftItemStack extends ItemStack {

    private CraftItemStack() {
        super(org.bukkit.Material.AIR);
    }

    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        // Null throws here; Spigot returns the empty item stack.
        net.minecraft.server.v1_12_R1.ItemStack stack = new net.minecraft.server.v1_12_R1.ItemStack(original.clone());
        StandInMeta meta = (StandInMeta) original.getItemMeta();
        if (meta != null && meta.nbt != null) {
            stack.setTag(meta.nbt.copy());
        }
        return stack;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        ItemStack stack = original.bukkitStack().clone();
        StandInMeta meta = (StandInMeta) stack.getItemMeta();
        if (meta != null) {
            meta.nbt = original.hasTag() ? original.getTag().copy() : null;
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
