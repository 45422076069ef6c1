/*
 * Creates a new MessagesListRepository on each get call from seven injected providers, fetched in
 * constructor order. Field names do not describe their contents: dataSource holds the
 * ChatThreadService, mapperProvider the UserStore, textFormatter the ChatMapper, clock the
 * ClassesRepository, userProvider the WardRepository and analytics the SocketConfig.
 */
package app.messages;

import app.chat.api2.ChatThreadService;
import app.chat.dao.UserStore;
import app.chat.mapper.ChatMapper;
import app.client.WardRepository;
import app.prefs.Preferences;
import app.socket.SocketConfig;

import classes.repository.ClassesRepository;

import javax.inject.Provider;

public final class MessagePageFactory implements Provider {
    public final Provider<ChatThreadService> dataSource;
    public final Provider<UserStore> mapperProvider;
    public final Provider<ChatMapper> textFormatter;
    public final Provider<ClassesRepository> clock;
    public final Provider<WardRepository> userProvider;
    public final Provider<Preferences> preferences;
    public final Provider<SocketConfig> analytics;

    /**
     * Providers are stored positionally, so the caller must pass them in exactly this type order.
     */
    public MessagePageFactory(Provider<ChatThreadService> provider, Provider<UserStore> provider2, Provider<ChatMapper> provider3, Provider<ClassesRepository> provider4, Provider<WardRepository> provider5, Provider<Preferences> provider6, Provider<SocketConfig> provider7) {
        this.dataSource = provider;
        this.mapperProvider = provider2;
        this.textFormatter = provider3;
        this.clock = provider4;
        this.userProvider = provider5;
        this.preferences = provider6;
        this.analytics = provider7;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ChatThreadService chatThreadService = this.dataSource.get();
        UserStore userStore = this.mapperProvider.get();
        ChatMapper chatMapper = this.textFormatter.get();
        ClassesRepository classesRepository = this.clock.get();
        WardRepository wardRepository = this.userProvider.get();
        Preferences preferences2 = this.preferences.get();
        SocketConfig socketConfig = this.analytics.get();
        // Argument order must match the MessagesListRepository constructor; every call yields a
        // separate repository.
        return new MessagesListRepository(chatThreadService, userStore, chatMapper, classesRepository, wardRepository, preferences2, socketConfig);
    }
}
