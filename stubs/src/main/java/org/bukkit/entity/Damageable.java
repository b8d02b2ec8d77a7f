// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.entity;

public interface Damageable extends Entity {
    void damage(double amount);

    void setHealth(double health);
}
