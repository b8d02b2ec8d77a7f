// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    /**
     * Keeps tags of any type, unlike the server's list, which drops a tag whose type differs from
     * the first.
     */
    public void add(NBTBase value) {
        list.add(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagList && list.equals(((NBTTagList) obj).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringJoiner out = new StringJoiner(",", "[", "]");
        list.forEach(value -> out.add(value.toString()));
        return out.toString();
    }
}
