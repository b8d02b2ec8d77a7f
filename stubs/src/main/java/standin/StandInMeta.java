// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Item meta: name, lore, enchants, flags, unbreakable, and the extra NBT that CraftItemStack brings in. */
public class StandInMeta implements ItemMeta {
    public String displayName;
    public List<String> lore;
    public final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    public final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    public boolean unbreakable;
    public NBTTagCompound nbt;
    public String owner;

    public static StandInMeta forType(Material type) {
        // Only SKULL_ITEM gets its own meta kind here; Bukkit has a specific meta for many other
        // materials too.
        return type == Material.SKULL_ITEM ? new Skull() : new StandInMeta();
    }

    public StandInMeta copy() {
        StandInMeta copy = this instanceof Skull ? new Skull() : new StandInMeta();
        copy.displayName = displayName;
        copy.lore = lore == null ? null : new ArrayList<>(lore);
        copy.enchants.putAll(enchants);
        copy.flags.addAll(flags);
        copy.unbreakable = unbreakable;
        copy.nbt = nbt == null ? null : nbt.copy();
        copy.owner = owner;
        return copy;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // The restriction flag is ignored; Bukkit returns false and adds nothing for an
        // out-of-range level unless it is set.
        return !Objects.equals(enchants.put(ench, level), level);
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        StandInMeta other = (StandInMeta) obj;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore) && enchants.equals(other.enchants)
                && flags.equals(other.flags) && unbreakable == other.unbreakable && Objects.equals(nbt, other.nbt) && Objects.equals(owner, other.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags, unbreakable, nbt, owner);
    }

    @Override
    public String toString() {
        return "name=" + displayName + ", lore=" + lore + ", enchants=" + enchants + (nbt == null ? "" : ", nbt=" + nbt) + (owner == null ? "" : ", owner=" + owner);
    }

    /** The meta of a SKULL_ITEM. */
    public static class Skull extends StandInMeta implements SkullMeta {
        @Override
        public boolean setOwner(String owner) {
            // Any name is accepted; Bukkit returns false for a name longer than 16 characters.
            this.owner = owner;
            return true;
        }
    }
}
