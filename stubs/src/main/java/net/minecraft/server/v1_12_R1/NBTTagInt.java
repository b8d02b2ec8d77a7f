// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

public class NBTTagInt extends NBTBase {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagInt && Integer.valueOf(data).equals(Integer.valueOf(((NBTTagInt) obj).data));
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(data).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
