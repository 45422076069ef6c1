/*
 * Provider that creates a new ViewerFragment on each get call.
 */
package app.handlers;

import javax.inject.Provider;

public final class FragmentProvider implements Provider {

    @Override
    public Object get() {
        return new ViewerFragment();
    }

    /**
     * Holds the shared provider instance, created when Holder is first used.
     */
    public static final class Holder {
        public static final FragmentProvider INSTANCE = new FragmentProvider();
    }
}
