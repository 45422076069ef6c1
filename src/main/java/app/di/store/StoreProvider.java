/*
 * Provides a new FormMapper on every get() call, through one shared provider instance held in
 * StoreHolder.
 */
package app.di.store;

import javax.inject.Provider;

public final class StoreProvider implements Provider {

    @Override
    public Object get() {
        return new FormMapper();
    }

    public static final class StoreHolder {

        public static final StoreProvider instance = new StoreProvider();
    }
}
