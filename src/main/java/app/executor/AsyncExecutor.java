package app.executor;

/** Executors the app runs its asynchronous work on. */
public interface AsyncExecutor {
}
