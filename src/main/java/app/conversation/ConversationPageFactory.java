/*
 * Builds a new MessagesListViewModel each time get is called, taking one object from each of five
 * injected providers. Field names do not follow their types: clock supplies the ClassesRepository
 * and networkConfig the EncryptedPreferences, so match by type when rewiring.
 */
package app.conversation;

import app.client.WardRepository;
import app.conversation.mapper.ConversationMapper;
import app.di3.EncryptedPreferences;
import app.messages.MessagesListRepository;

import classes.repository.ClassesRepository;

import javax.inject.Provider;

public final class ConversationPageFactory implements Provider {
    public final Provider<WardRepository> userRepository;
    public final Provider<MessagesListRepository> messageMapper;
    public final Provider<ConversationMapper> conversationMapper;
    public final Provider<ClassesRepository> clock;
    public final Provider<EncryptedPreferences> networkConfig;

    public ConversationPageFactory(Provider<WardRepository> provider, Provider<MessagesListRepository> provider2, Provider<ConversationMapper> provider3, Provider<ClassesRepository> provider4, Provider<EncryptedPreferences> provider5) {
        this.userRepository = provider;
        this.messageMapper = provider2;
        this.conversationMapper = provider3;
        this.clock = provider4;
        this.networkConfig = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Nothing is cached here, so every get call asks each provider again and returns a
        // distinct view model.
        WardRepository wardRepository = this.userRepository.get();
        MessagesListRepository messagesListRepository = this.messageMapper.get();
        ConversationMapper conversationMapper = this.conversationMapper.get();
        ClassesRepository classesRepository = this.clock.get();
        EncryptedPreferences encryptedPreferences = this.networkConfig.get();
        // Argument order must follow the MessagesListViewModel constructor: ward repository,
        // messages repository, mapper, classes repository, preferences.
        return new MessagesListViewModel(wardRepository, messagesListRepository, conversationMapper, classesRepository, encryptedPreferences);
    }
}
