// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
