// Stand-in of the client's task-framework plug-in base: it creates the tasks that the plug-in names
// through the client's injector and hands them to its task manager.
package gg.squire.client.plugins;

import com.google.inject.Injector;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskManager;

import javax.inject.Inject;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();

    @Inject
    private Injector injector;

    protected abstract Class<?>[] tasks();

    protected void onStart() {
    }

    protected void onStop() {
    }

    public TaskManager getManager() {
        return manager;
    }

    @Override
    public void startUp() {
        for (Class<?> type : tasks()) {
            manager.add((Task) injector.getInstance(type));
        }
        onStart();
    }

    @Override
    public void shutDown() {
        onStop();
        manager.clear();
    }
}
