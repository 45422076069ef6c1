package app.auth;

import app.auth4.AuthRepository;
import di.singletons.DispatchersProvider;
import app.di3.EncryptedPreferences;

public final class ViewModelFactory implements tm.a_2 {
    public final tm.a_2<DispatchersProvider> dispatchersProvider;
    public final tm.a_2<AuthRepository> repositoryProvider;
    public final tm.a_2<EncryptedPreferences> sessionProvider;

    public ViewModelFactory(tm.a_2<AuthRepository> repositoryProvider, tm.a_2<EncryptedPreferences> sessionProvider, tm.a_2<DispatchersProvider> dispatchersProvider) {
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
