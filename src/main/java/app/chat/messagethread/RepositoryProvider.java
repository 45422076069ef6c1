/*
 * Builds a MessagesThreadRepository from seven injected providers. Each call to get pulls one
 * value from every provider and passes them to a new repository. The result is therefore a fresh
 * repository on each call, although the dependencies inside it are shared whenever their providers
 * return shared instances.
 */
package app.chat.messagethread;

import app.chat.api.ChatThreadApi;
import app.presenters.ChatMapper;
import app.chat.db.MediaRemoteDataSource;
import app.socket.SocketConfig;
import app.auth4.AuthRepository;
import app.client.WardRepository;
import di.singletons.DispatchersProvider;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final Provider<ChatThreadApi> propertyProvider;
    public final Provider<ChatMapper> firstProvider;
    public final Provider<MediaRemoteDataSource> secondProvider;
    public final Provider<SocketConfig> thirdProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<WardRepository> wardRepositoryProvider;
    public final Provider<DispatchersProvider> dispatchersProvider;

    /**
     * Field names such as propertyProvider and firstProvider say nothing about their contents;
     * only the generic types show what each one supplies.
     */
    public RepositoryProvider(Provider<ChatThreadApi> propertyProvider, Provider<ChatMapper> firstProvider, Provider<MediaRemoteDataSource> secondProvider, Provider<SocketConfig> thirdProvider, Provider<AuthRepository> authRepositoryProvider, Provider<WardRepository> wardRepositoryProvider, Provider<DispatchersProvider> dispatchersProvider) {
        this.propertyProvider = propertyProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.wardRepositoryProvider = wardRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    /**
     * Declared against the raw Provider, so this returns Object and callers must cast it to
     * MessagesThreadRepository.
     */
    @Override
    public Object get() {
        ChatThreadApi p = this.propertyProvider.get();
        ChatMapper p1 = this.firstProvider.get();
        MediaRemoteDataSource p2 = this.secondProvider.get();
        var p3 = this.thirdProvider.get();
        var p4 = this.authRepositoryProvider.get();
        var p5 = this.wardRepositoryProvider.get();
        var dispatchersProviders = this.dispatchersProvider.get();

        // Arguments are positional in the order api, mapper, media data source, socket config,
        // auth, ward, dispatchers; swapping any two locals here would hand a dependency to the
        // wrong parameter.
        return new MessagesThreadRepository(p, p1, p2, p3, p4, p5, dispatchersProviders);
    }
}
