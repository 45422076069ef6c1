package executors;

import java.util.concurrent.Executor;

/**
 * Stateless, so every caller can share INSTANCE.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    // Drops the runnable without running it.
    @Override
    public final void execute(Runnable runnable) {
    }
}
