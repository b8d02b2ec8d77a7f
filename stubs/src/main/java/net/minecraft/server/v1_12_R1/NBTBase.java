// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

public abstract class NBTBase {
}
