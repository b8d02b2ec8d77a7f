// Stand-in for the Spigot 1.12.2 server (stubs/): its own implementation, just enough for UltraMCItems to run.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks as the server ticks: a delay of d ticks runs on the d-th tick from now (at least the next one). */
public class StandInScheduler implements BukkitScheduler {
    private long currentTick;
    private final List<Task> tasks = new ArrayList<>();

    private static final class Task implements BukkitTask {
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    /** A negative period runs the task once. */
    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // The plugin is ignored here, unlike Bukkit's own scheduler, which rejects a null or
        // disabled plugin.
        Task task = new Task(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    public int pending() {
        tasks.removeIf(task -> task.cancelled);
        return tasks.size();
    }

    void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.nextRun <= currentTick) {
                task.runnable.run();
                if (task.period < 0) {
                    task.cancelled = true;
                }
                task.nextRun = currentTick + Math.max(1, task.period);
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
