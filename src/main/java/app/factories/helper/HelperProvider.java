package app.factories.helper;

public final class HelperProvider implements tm.a_2 {
    @Override
    public Object get() {
        return new HelperImpl();
    }

    public static final class InstanceHolder {
        public static final HelperProvider INSTANCE = new HelperProvider();
    }
}
