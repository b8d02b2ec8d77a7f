// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_ITEM_BREAK, ENTITY_ENDERMEN_TELEPORT
}
