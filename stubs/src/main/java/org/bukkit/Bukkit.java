// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** The stand-in sets the running server here; a new one replaces the old. */
    public static void setServer(Server newServer) {
        // Bukkit throws on a second call.
        server = newServer;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
