// Stand-in of the task framework's task: run() returns whether it acted.
package gg.squire.client.plugins.fw;

public abstract class Task {
    private static final long TICK_MILLIS = 600;

    public abstract boolean run();

    protected void sleep(int ticks) {
        try {
            Thread.sleep(ticks * TICK_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
