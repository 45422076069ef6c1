/*
 * Assembles a LoginViewModel on each get() call: it asks each of the seven injected providers for
 * a value, unboxes the timeout to an int, and passes the application, auth repository, ward
 * repository and timeout to the view model constructor, along with the network provider's value
 * cast to ClassesRepository. Nothing is cached, so every call yields a new view model and a fresh
 * round of provider lookups.
 */
package app.auth;

import android.app.Application;

import app.auth4.AuthRepository;
import app.client.WardRepository;
import di.singletons.DispatchersProvider;
import app.di3.EncryptedPreferences;
import classes.repository.ClassesRepository;

public final class ComponentFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<DispatchersProvider> dispatchersProvider;
    public final javax.inject.Provider<?> networkProvider;
    public final javax.inject.Provider<WardRepository> preferencesProvider;
    public final javax.inject.Provider<AuthRepository> repositoryProvider;
    public final javax.inject.Provider<EncryptedPreferences> sessionProvider;
    public final javax.inject.Provider<Integer> timeoutProvider;

    /**
     * The parameter order (application, repository, network, preferences, session, timeout,
     * dispatchers) differs from the field declaration order, so callers must match this signature
     * rather than the fields.
     */
    public ComponentFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AuthRepository> repositoryProvider, javax.inject.Provider<?> networkProvider, javax.inject.Provider<WardRepository> preferencesProvider, javax.inject.Provider<EncryptedPreferences> sessionProvider, javax.inject.Provider<Integer> timeoutProvider, javax.inject.Provider<DispatchersProvider> dispatchersProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.timeoutProvider = timeoutProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        AuthRepository authRepository = this.repositoryProvider.get();
        Object classesRepository = this.networkProvider.get();
        WardRepository wardRepository = this.preferencesProvider.get();
        EncryptedPreferences encryptedPreferences = this.sessionProvider.get();
        // A null timeout value throws NullPointerException on unboxing.
        int intValue = this.timeoutProvider.get().intValue();
        DispatchersProvider dispatchersProvider = this.dispatchersProvider.get();
        // The network provider is untyped, so a value that is not a ClassesRepository throws
        // ClassCastException here.
        return new LoginViewModel(application, authRepository, wardRepository, intValue, (ClassesRepository) classesRepository);
    }
}
