/*
 * Supplies PagedFeedMapper objects through javax.inject; get builds a new one on each call, while
 * Holder keeps one shared provider.
 */
package app.providers;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    // Holds the shared provider instance.
    public static final class Holder {
        /**
         * JVM class initialisation creates this when Holder is first used.
         */
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public Object get() {
        return new PagedFeedMapper();
    }
}
