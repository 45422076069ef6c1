/*
 * Provider that hands out a new IdentifiedNameFactory on every get(), with one shared provider
 * kept in InstanceHolder.
 */
package app.factories;

public final class DataFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new IdentifiedNameFactory();
    }

    public static final class InstanceHolder {
        public static final DataFactory INSTANCE = new DataFactory();
    }
}
