/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Tasks run as the server ticks: repeating ones first after their delay, then every period (in ticks). */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private static class Task {
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(0, delay), Math.max(1, period)));
        return tasks.size();
    }

    /** Runs the task once, on the server's next tick. */
    public void runTask(Plugin plugin, Runnable task) {
        // A task added while tick() runs still runs in that same tick; Bukkit runs it on the next
        // tick.
        tasks.add(new Task(task, currentTick, 0));
    }

    /** Stand-in: one server tick. */
    public void tick() {
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            if (task.nextRun <= currentTick) {
                task.nextRun = currentTick + task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    System.err.println("Task #" + (i + 1) + " generated an exception");
                    e.printStackTrace();
                }
                if (task.period == 0) {
                    tasks.remove(i--);
                }
            }
        }
        currentTick++;
    }
}
