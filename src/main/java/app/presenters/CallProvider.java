/*
 * Provider that returns a new ChatMapper on each get call.
 */
package app.presenters;

import javax.inject.Provider;

public final class CallProvider implements Provider {

    @Override
    public Object get() {
        return new ChatMapper();
    }

    /**
     * Holds the shared provider instance, created when Holder is first used.
     */
    public static final class Holder {
        public static final CallProvider INSTANCE = new CallProvider();
    }
}
