/*
 * Returns a new DispatchersProvider on each get; InstanceHolder keeps one lazily created shared
 * AccessorProvider, since the factory holds no state.
 */
package di.singletons;

import javax.inject.Provider;

public final class AccessorProvider implements Provider {

    public AccessorProvider() {
    }

    public static final class InstanceHolder {
        public static final AccessorProvider instance = new AccessorProvider();
    }

    @Override
    public Object get() {
        return new DispatchersProvider();
    }
}
