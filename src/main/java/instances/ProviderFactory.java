/*
 * Provider that returns a new ProviderInstance on each get call; InstanceHolder keeps one shared
 * factory, created when that holder class is first used.
 */
package instances;

public final class ProviderFactory implements
        javax.inject.Provider {
    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    public ProviderFactory(
    ) {
    }

    @Override public Object get() {
        return new ProviderInstance(
        );
    }
}
