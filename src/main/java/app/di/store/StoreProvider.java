package app.di.store;

import tm.a_2;

public final class StoreProvider implements a_2 {

    @Override
    public Object get() {
        return new FormMapper();
    }

    public static final class StoreHolder {

        public static final StoreProvider instance = new StoreProvider();
    }
}
