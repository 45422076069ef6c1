/*
 * Creates androidx.startup Initializer components on demand and caches what each one's create call
 * returns. getInstance lazily builds one shared instance. initialize then builds the requested
 * Initializer class by reflection and first initializes any of its dependencies that are not yet
 * cached. It then stores the result in initializedValues, so a class that succeeded is not created
 * again. All of this runs under the static LOCK, and the caller's initializing set records the
 * chain currently being built so that a dependency leading back to itself is reported as a cycle.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.Initializer;

public final class StartupInitializer {
    /**
     * Guards both singleton creation and every initialize call, so one thread builds a whole
     * dependency chain at a time; the recursive calls re-enter it, which Java monitors allow.
     */
    public static final Object LOCK = new Object();
    public final Context context;
    public final Set<Class<? extends Initializer<?>>> classes;
    public final Map<Class<?>, Object> initializedValues;
    public static volatile StartupInitializer instance;

    public StartupInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        classes = new HashSet<>();
        initializedValues = new HashMap<>();
    }

    public static StartupInitializer getInstance(Context context) {
        // Double-checked: the volatile read skips locking once the instance exists, and the second
        // check under LOCK stops two racing threads from each creating one. Only the first
        // caller's context is ever used.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupInitializer(context);

                }
            }
        }
        return instance;
    }

    public <T> T initialize(Class<? extends Initializer<?>> component,
                            Set<Class<?>> initializing) {
        synchronized (LOCK) {
            boolean traceStarted = androidx.tracing.Trace.isEnabled();
            try {
                if (traceStarted) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A class already in the set is still being built higher up the call chain. E.g. A
                // depends on B and B on A: initializing A adds A, recursing into B adds B, and B's
                // dependency on A reaches this check.
                if (initializing.contains(component)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
                }
                Object result;
                if (!initializedValues.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Object instance = component.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = (Initializer<?>) instance;
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                if (!initializedValues.containsKey(clazz)) {
                                    initialize(clazz, initializing);
                                }
                            }
                        }
                        // Runs only after every dependency is in the cache, so create can rely on
                        // them having already run.
                        result = initializer.create(context);
                        initializing.remove(component);
                        initializedValues.put(component, result);
                    } catch (Throwable throwable) {
                        // Wraps any failure: a reflection error, an exception from create, or a
                        // cycle found in a nested call. A nested failure passes through the catch
                        // of each enclosing level, so it arrives wrapped once per level. Nothing
                        // is cached for the failed component.
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initializedValues.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
