// Stand-in for the Spigot 1.12.2 server (stubs/): only the item data that UltraMCItems calls.
package net.minecraft.server.v1_12_R1;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagString && String.valueOf(data).equals(String.valueOf(((NBTTagString) obj).data));
    }

    @Override
    public int hashCode() {
        return String.valueOf(data).hashCode();
    }

    @Override
    public String toString() {
        // Backslashes stay unescaped, unlike the server's.
        return "\"" + data.replace("\"", "\\\"") + "\"";
    }
}
