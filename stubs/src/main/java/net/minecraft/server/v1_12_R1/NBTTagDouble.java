// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

public class NBTTagDouble extends NBTBase {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagDouble && Double.valueOf(data).equals(Double.valueOf(((NBTTagDouble) obj).data));
    }

    @Override
    public int hashCode() {
        return Double.valueOf(data).hashCode();
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
