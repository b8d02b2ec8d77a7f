// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

/**
 * The server: loads a plugin from its plugin.yml, dispatches command lines to the plugin's commands, and ticks
 * the scheduler and the mobs' potion effects. Its main method is the console: java standin.StandInServer PLUGIN.jar
 */
public class StandInServer implements Server {
    public final File folder;
    public final StandInPluginManager pluginManager = new StandInPluginManager();
    public final StandInScheduler scheduler = new StandInScheduler();
    public final StandInWorld world = new StandInWorld();
    public final List<StandInEntity> entities = new ArrayList<>();
    public final List<JavaPlugin> plugins = new ArrayList<>();
    public final Console console = new Console();

    /** The console: holds every permission and prints what it is sent. */
    public static class Console implements CommandSender {
        public final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    }

    /** A server whose plugins keep their data under folder/plugins; it becomes Bukkit's server. */
    public StandInServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, creates the main class, hands it its server, description and data folder, and enables it. */
    public JavaPlugin enable(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml");
            }
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.getLogger().info("Enabling " + description.getName() + " v" + description.getVersion());
        plugins.add(plugin);
        // onLoad is never called, unlike Bukkit, which calls it before onEnable.
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        // Only onDisable is called. Bukkit also cancels a disabled plugin's tasks and unregisters
        // its listeners, but here both stay in place.
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** A line such as "umc reload" or "/testarmor Steve", run as the given sender. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] parts = line.trim().replaceFirst("^/", "").split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(parts[0].toLowerCase());
            if (command != null) {
                return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            }
        }
        sender.sendMessage("Unknown command: " + parts[0]);
        return false;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (StandInEntity entity : entities) {
                if (entity instanceof StandInEntity.Living) {
                    ((StandInEntity.Living) entity).tick();
                }
            }
        }
    }

    public Location at(double x, double y, double z, float yaw) {
        return new Location(world, x, y, z, yaw, 0);
    }

    public StandInPlayer addPlayer(String name, Location location) {
        return spawn(new StandInPlayer(name, location));
    }

    public StandInEntity.Living spawnMob(String kind, Location location) {
        return spawn(kind.equals("Creeper") ? new StandInEntity.Creeper(location) : new StandInEntity.Living(kind, location));
    }

    public StandInEntity.Arrow spawnArrow(ProjectileSource shooter, Location location) {
        return spawn(new StandInEntity.Arrow(shooter, location));
    }

    private <T extends StandInEntity> T spawn(T entity) {
        entities.add(entity);
        return entity;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Player getPlayer(String name) {
        for (StandInEntity entity : entities) {
            if (entity instanceof Player && entity.getName().equalsIgnoreCase(name)) {
                return (Player) entity;
            }
        }
        return null;
    }

    /** Loads the plugin jar named by the first argument into a server in ./run, ticks 20 times a second and reads console lines until "stop". */
    public static void main(String[] args) throws Exception {
        File jar = new File(args.length > 0 ? args[0] : "target/UltraMCItems.jar");
        StandInServer server = new StandInServer(new File("run"));
        synchronized (server) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (server) {
                    server.tick(1);
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        System.out.println("Done. Type a command, or stop.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.isBlank()) {
                synchronized (server) {
                    server.dispatch(server.console, line);
                }
            }
        }
        synchronized (server) {
            server.stop();
        }
    }
}
