/*
 * Builds a MainActivityViewModel for dependency injection. It holds eleven javax.inject providers,
 * and on each get it asks every one of them for one value and passes the results straight into the
 * view model constructor. Each call creates a new view model; whether the values inside are new or
 * shared depends on the providers.
 */
package app.main.activity;

import javax.inject.Provider;

import app.auth4.AuthRepository;
import app.badges.api.BadgesNotifier;
import app.classes.menu.ClassSectionMenuFactory;
import app.di3.EncryptedPreferences;
import app.factories.usecase.OrganizationRepository;
import app.galrorix.SchoolNotificationRepository;
import app.schools.SchoolsProvider;
import classes.repository.ClassesRepository;

public final class ViewModelFactory implements Provider {
    public final Provider<AuthRepository> repositoryProvider;
    public final Provider<Integer> intProvider;
    public final Provider<OrganizationRepository> userProvider;
    public final Provider<String> stringProvider;
    public final Provider<EncryptedPreferences> sessionProvider;
    public final Provider<BadgesNotifier> analyticsProvider;
    public final Provider<RoomModels> configProvider;
    public final Provider<SchoolNotificationRepository> accountProvider;
    public final Provider<SchoolsProvider> resourceProvider;
    public final Provider<ClassesRepository> networkProvider;
    public final Provider<ClassSectionMenuFactory> preferencesProvider;

    /**
     * Parameters arrive in the view model constructor's order, which differs from the field
     * declaration order; each one is stored as given.
     */
    public ViewModelFactory(Provider<AuthRepository> repositoryProvider, Provider<ClassesRepository> networkProvider,
                            Provider<SchoolNotificationRepository> accountProvider, Provider<OrganizationRepository> userProvider,
                            Provider<EncryptedPreferences> sessionProvider, Provider<ClassSectionMenuFactory> preferencesProvider,
                            Provider<Integer> intProvider, Provider<String> stringProvider,
                            Provider<RoomModels> configProvider, Provider<SchoolsProvider> resourceProvider,
                            Provider<BadgesNotifier> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkProvider = networkProvider;
        this.accountProvider = accountProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.intProvider = intProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in the constructor-argument order, once each per call.
        AuthRepository authRepository = this.repositoryProvider.get();
        ClassesRepository classesRepository = this.networkProvider.get();
        SchoolNotificationRepository schoolNotificationRepository = this.accountProvider.get();
        OrganizationRepository organizationRepository = this.userProvider.get();
        EncryptedPreferences encryptedPreferences = this.sessionProvider.get();
        ClassSectionMenuFactory classSectionMenuFactory = this.preferencesProvider.get();
        // The Integer is unboxed here, so a provider returning null throws NullPointerException
        // before the view model is built.
        int intValue = this.intProvider.get().intValue();
        String string = this.stringProvider.get();
        RoomModels roomModels = this.configProvider.get();
        SchoolsProvider schoolsProvider = this.resourceProvider.get();
        BadgesNotifier badgesNotifier = this.analyticsProvider.get();
        // The argument order must match MainActivityViewModel's constructor parameters exactly.
        return new MainActivityViewModel(authRepository, classesRepository, schoolNotificationRepository, organizationRepository, encryptedPreferences, classSectionMenuFactory, intValue, string, roomModels, schoolsProvider, badgesNotifier);
    }
}
