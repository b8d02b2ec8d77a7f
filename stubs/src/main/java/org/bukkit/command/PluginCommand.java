// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command named in plugin.yml; the server hands each line typed for it to its executor. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        // Bukkit defaults the executor to owner; ignored here.
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (executor == null) {
            sender.sendMessage("Command " + getName() + " has no executor");
            return false;
        }
        return executor.onCommand(sender, this, commandLabel, args);
    }
}
