// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.event;

/** Each event class keeps one; the stand-in's plugin manager dispatches by handler parameter type. */
public class HandlerList {
}
