/*
 * Runnable wrapper carrying a delay value for whoever schedules it and running its task at most
 * once after a successful run. Errors are caught, and all except NoClassDefFoundError get printed.
 */
package app.ui.scroll;

public class DelayedRunnable implements Runnable {
    private Runnable task;
    public long delayMillis;

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // Clearing the task makes later runs do nothing; if the task threw, it stays set
                // and could run again.
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
