// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

/** The server's item: the Bukkit item it was made from and its NBT tag. */
public final class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkitStack;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkitStack) {
        this.bukkitStack = bukkitStack;
    }

    public org.bukkit.inventory.ItemStack bukkitStack() {
        return bukkitStack;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
