package app.auth;

import android.app.Application;

import app.auth4.AuthRepository;
import app.client.WardRepository;
import di.singletons.DispatchersProvider;
import app.di3.EncryptedPreferences;
import classes.repository.ClassesRepository;

public final class ComponentFactory implements tm.a_2 {
    public final tm.a_2<Application> applicationProvider;
    public final tm.a_2<DispatchersProvider> dispatchersProvider;
    public final tm.a_2<ClassesRepository> networkProvider;
    public final tm.a_2<WardRepository> preferencesProvider;
    public final tm.a_2<AuthRepository> repositoryProvider;
    public final tm.a_2<EncryptedPreferences> sessionProvider;
    public final tm.a_2<Integer> timeoutProvider;

    public ComponentFactory(tm.a_2<Application> applicationProvider, tm.a_2<AuthRepository> repositoryProvider, tm.a_2<ClassesRepository> networkProvider, tm.a_2<WardRepository> preferencesProvider, tm.a_2<EncryptedPreferences> sessionProvider, tm.a_2<Integer> timeoutProvider, tm.a_2<DispatchersProvider> dispatchersProvider) {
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
        ClassesRepository classesRepository = this.networkProvider.get();
        WardRepository wardRepository = this.preferencesProvider.get();
        EncryptedPreferences encryptedPreferences = this.sessionProvider.get();
        int intValue = this.timeoutProvider.get().intValue();
        DispatchersProvider dispatchersProvider = this.dispatchersProvider.get();
        return new LoginViewModel(application, authRepository, classesRepository, wardRepository, encryptedPreferences, intValue, dispatchersProvider);
    }
}
