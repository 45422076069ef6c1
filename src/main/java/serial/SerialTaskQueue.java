/*
 * An executor that wraps each task so that, when it finishes or throws, the next queued task is
 * handed to the underlying executor. Because active holds the task currently handed off, at most
 * one task runs at a time.
 */
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks given to it one after another, in order, on a background executor. */
public class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                // finally keeps the queue moving even when a task throws.
                scheduleNext();
            }
        });
        // Only an idle queue starts work here; otherwise the running task's finally picks this one
        // up.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
