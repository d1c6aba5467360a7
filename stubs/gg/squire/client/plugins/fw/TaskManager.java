// Stand-in of the task framework's task loop.
package gg.squire.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask = "";

    private static TaskDescriptor descriptor(Task task) {
        return task.getClass().getAnnotation(TaskDescriptor.class);
    }

    public void add(Task task) {
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> descriptor(t).priority()).reversed());
    }

    public void clear() {
        tasks.clear();
        currentTask = "";
    }

    // One cycle: the tasks in order of priority, highest first, until one acts.
    public void cycle() {
        currentTask = "";
        for (Task task : tasks) {
            if (task.run()) {
                currentTask = descriptor(task).name();
                return;
            }
        }
    }

    public String getCurrentTask() {
        return currentTask;
    }
}
