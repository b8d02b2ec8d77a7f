// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public void set(String key, NBTBase value) {
        map.put(key, value);
    }

    /** A new compound with the same entries. */
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        // Shares entry values; the server's copy clones each one.
        copy.map.putAll(map);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagCompound && map.equals(((NBTTagCompound) obj).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringJoiner out = new StringJoiner(",", "{", "}");
        map.forEach((key, value) -> out.add(key + ":" + value));
        return out.toString();
    }
}
