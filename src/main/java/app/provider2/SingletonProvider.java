/*
 * Implements Provider by returning a newly constructed ProvidedObject on each get call, while
 * InstanceHolder keeps one shared instance of the provider itself.
 */
package app.provider2;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    @Override
    public Object get() {
        return new ProvidedObject();
    }

    public static final class InstanceHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

}
