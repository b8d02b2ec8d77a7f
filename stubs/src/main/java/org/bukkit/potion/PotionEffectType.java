// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.potion;

public abstract class PotionEffectType {
    /**
     * Only three types here, with no lookup by name.
     */
    public static final PotionEffectType POISON = new PotionEffectType("POISON") {
    };
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
    };
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING") {
    };

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
