/*
 * Supplies a new HelperImpl on each get(). The InstanceHolder keeps one shared provider, created
 * on first access.
 */
package app.factories.helper;

public final class HelperProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new HelperImpl();
    }

    public static final class InstanceHolder {
        /**
         * The nested holder class delays creating the instance until INSTANCE is first read.
         */
        public static final HelperProvider INSTANCE = new HelperProvider();
    }
}
