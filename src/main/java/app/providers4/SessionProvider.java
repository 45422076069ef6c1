/*
 * Provider that returns a new SessionStore on each get call.
 */
package app.providers4;

import javax.inject.Provider;

public final class SessionProvider implements Provider {

    @Override
    public Object get() {
        return new SessionStore();
    }

    /**
     * Holds the shared provider instance, created when Holder is first used.
     */
    public static final class Holder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
