// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
