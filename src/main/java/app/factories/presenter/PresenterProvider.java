package app.factories.presenter;

public final class PresenterProvider implements tm.a_2 {
    public static final class InstanceHolder {
        public static final PresenterProvider INSTANCE = new PresenterProvider();
    }

    @Override
    public Object get() {
        return new FormsResponseMapper();
    }
}
