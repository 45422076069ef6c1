/*
 * Creates a new TermsOfUseViewModel on every get() call by reading the current repository,
 * encrypted-session preferences and dispatchers from their injected providers and passing them
 * straight to the constructor. Nothing is cached, so each call repeats all three lookups in that
 * order; whether those providers hand back shared instances is decided by their own bindings.
 */
package app.auth;

import app.auth4.AuthRepository;
import di.singletons.DispatchersProvider;
import app.di3.EncryptedPreferences;

public final class ViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<DispatchersProvider> dispatchersProvider;
    public final javax.inject.Provider<AuthRepository> repositoryProvider;
    public final javax.inject.Provider<EncryptedPreferences> sessionProvider;

    public ViewModelFactory(javax.inject.Provider<AuthRepository> repositoryProvider, javax.inject.Provider<EncryptedPreferences> sessionProvider, javax.inject.Provider<DispatchersProvider> dispatchersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        AuthRepository authRepository = this.repositoryProvider.get();
        EncryptedPreferences encryptedPreferences = this.sessionProvider.get();
        DispatchersProvider dispatchersProvider = this.dispatchersProvider.get();
        return new TermsOfUseViewModel(authRepository, encryptedPreferences, dispatchersProvider);
    }
}
