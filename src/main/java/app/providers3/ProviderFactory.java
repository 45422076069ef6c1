/*
 * Builds one of two objects on each get call from two injected providers, choosing by kind: 0
 * builds a StaffMemberViewModel and any other value a MessageThreadPagingSourceFactory.
 */
package app.providers3;

import app.chat.messagethread.MessagesThreadRepository;

import app.chat.thread.MessageThreadPagingSourceFactory;

import app.directories.DirectoryRepository;

import app.rooms.messagethread.MessageThreadMapper;



import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    public final int kind;
    public final Provider first;
    public final Provider second;

    public ProviderFactory(Provider provider, Provider provider2, int kind) {

        this.kind = kind;
        this.first = provider;
        this.second = provider2;

    }

    /**
     * Always uses kind 1, so instances made here build the paging source factory.
     */
    public static ProviderFactory create(Provider provider, Provider provider2) {

        return new ProviderFactory(provider, provider2, 1);

    }

    @Override

    public Object get() {

        // Both providers are asked anew on each call, and each call returns a newly constructed
        // object; a provider yielding the wrong type fails at the cast.
        switch (kind) {

            case 0:
                return new StaffMemberViewModel((DirectoryRepository) first.get(), (StaffDataMapper) second.get());

            default:
                return new MessageThreadPagingSourceFactory((MessagesThreadRepository)
                        first.get(), (MessageThreadMapper) second.get());

        }

    }

}
