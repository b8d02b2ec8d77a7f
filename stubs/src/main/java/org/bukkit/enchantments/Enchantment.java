// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY") {
    };
    public static final Enchantment MENDING = new Enchantment("MENDING") {
    };
    public static final Enchantment LUCK = new Enchantment("LUCK") {
    };
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL") {
    };

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
    }

    /**
     * Gives the bare name, where Bukkit's gives Enchantment[id, name].
     */
    @Override
    public String toString() {
        return name;
    }
}
