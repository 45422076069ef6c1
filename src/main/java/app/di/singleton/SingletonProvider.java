/*
 * Provides a new FallbackBase on every get() call; the nested holder keeps one shared provider
 * instance.
 */
package app.di.singleton;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    @Override
    public Object get() {
        return new FallbackBase();
    }

    public static final class SingletonHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }
}
