package instances;

public final class ProviderFactory implements
        tm.a_2 {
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
