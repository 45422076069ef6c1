/*
 * Supplies a new FormsResponseMapper on each get(). InstanceHolder offers one shared provider,
 * created when first read.
 */
package app.factories.presenter;

public final class PresenterProvider implements javax.inject.Provider {
    public static final class InstanceHolder {
        public static final PresenterProvider INSTANCE = new PresenterProvider();
    }

    @Override
    public Object get() {
        return new FormsResponseMapper();
    }
}
