// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Calls every @EventHandler method whose parameter accepts the event, in the order they were registered. */
public class StandInPluginManager implements PluginManager {
    public final List<Listener> listeners = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();
    private final List<Listener> owners = new ArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
        for (Method method : listener.getClass().getMethods()) {
            // Priority and ignoreCancelled are ignored; Bukkit orders handlers by priority and
            // skips cancelled events for ignoreCancelled ones.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                methods.add(method);
                owners.add(listener);
            }
        }
    }

    /** As on the real server, a handler that throws is logged and the others still run. */
    @Override
    public void callEvent(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    methods.get(i).invoke(owners.get(i), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + owners.get(i), e.getCause());
                }
            }
        }
    }
}
