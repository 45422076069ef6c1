/*
 * A Provider whose get creates a fresh RoomModels on each call; InstanceHolder keeps one shared
 * provider.
 */
package app.main.activity;

import javax.inject.Provider;

public final class SimpleProvider implements Provider {

    public static final class InstanceHolder {
        public static final SimpleProvider INSTANCE = new SimpleProvider();
    }

    @Override
    public final Object get() {
        return new RoomModels();
    }
}
