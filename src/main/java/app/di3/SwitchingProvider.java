/*
 * Builds one of two objects on each get(), choosing by switchId and feeding in the single wrapped
 * Provider. Id 0 wraps the Application in EncryptedPreferences, and every other id wraps a
 * MessageThreadPagingSourceFactory in ThreadAttachmentsPagedList.
 */
package app.di3;

import android.app.Application;

import app.chat.thread.MessageThreadPagingSourceFactory;
import javax.inject.Provider;
import app.rooms.messagethread.ThreadAttachmentsPagedList;

public final class SwitchingProvider implements Provider {

    public final int switchId;
    public final Provider provider;

    public SwitchingProvider(
            Provider provider,
            int switchId) {
        this.switchId     = switchId;
        this.provider     = provider;
    }

    /**
     * Uses id 1, which falls to the default branch and so builds a ThreadAttachmentsPagedList.
     */
    public static SwitchingProvider create(
            Provider provider) {
        return new SwitchingProvider(provider, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {

        // Each call builds a new instance and caches nothing; if the wrapped provider returns the
        // wrong type, the cast throws ClassCastException.
        switch (switchId) {

            case 0: {
                Application application = (Application)provider.get();


                return new EncryptedPreferences(application);
            }
            default: {
                MessageThreadPagingSourceFactory factory = (MessageThreadPagingSourceFactory)provider.get();


                return new ThreadAttachmentsPagedList(factory);
            }

        }
    }
}
