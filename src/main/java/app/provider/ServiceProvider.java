/*
 * Hands out a new Service on every get call, while InstanceHolder keeps one shared provider
 * instance.
 */
package app.provider;

public final class ServiceProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ServiceProvider instance = new ServiceProvider();
    }

    @Override
    public Object get() {
        return new Service();
    }
}
