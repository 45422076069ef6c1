/*
 * Supplies a new AuthTokenMapper on every get call, with one shared provider instance held in
 * InstanceHolder.
 */
package app.auth.mapping;

import javax.inject.Provider;

public final class StoreProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return new AuthTokenMapper();
    }

    public final static class InstanceHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
