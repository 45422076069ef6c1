/*
 * Builds a SettingsViewModel from nine injected providers. Each get() call asks every provider for
 * one value and passes the values in a fixed order. Whether the new view model shares a repository
 * with others depends on how each provider is scoped.
 */
package app.settings;

import app.auth4.AuthRepository;
import app.client.WardRepository;
import app.di.factory.SubmissionModelMapper;
import app.di3.EncryptedPreferences;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;
import app.galrorix.SchoolNotificationRepository;
import classes.repository.ClassesRepository;
import notifications3.NotificationsRepository;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Provider {
    /**
     * Each field's generic type, not its name, tells which SettingsViewModel argument it supplies.
     */
    public final Provider<NotificationsRepository> mediaProvider;
    public final Provider<SchoolNotificationRepository> analyticsProvider;
    public final Provider<OrganizationRepository> networkProvider;
    public final Provider<WardRepository> settingsViewModelProvider;
    public final Provider<AuthRepository> settingsStoreProvider;
    public final Provider<ClassesRepository> sessionProvider;
    public final Provider<SubmissionModelMapper> adapterProvider;
    public final Provider<IdentifiedNameFactory> deviceProvider;
    public final Provider<EncryptedPreferences> playerProvider;

    /**
     * The auth repository provider comes first and is stored in settingsStoreProvider.
     * settingsVMProvider, the ward repository provider, is stored in settingsViewModelProvider.
     */
    public SettingsViewModelFactory(Provider<AuthRepository> settingsStoreProvider
      , Provider<NotificationsRepository> mediaProvider
      , Provider<SchoolNotificationRepository> analyticsProvider
      , Provider<OrganizationRepository> networkProvider
      , Provider<WardRepository> settingsVMProvider
      , Provider<ClassesRepository> sessionProvider
      , Provider<SubmissionModelMapper> adapterProvider
      , Provider<IdentifiedNameFactory> deviceProvider
      , Provider<EncryptedPreferences> playerProvider) {

        this.settingsStoreProvider = settingsStoreProvider;
        this.mediaProvider = mediaProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsViewModelProvider = settingsVMProvider;
        this.sessionProvider = sessionProvider;
        this.adapterProvider = adapterProvider;
        this.deviceProvider = deviceProvider;
        this.playerProvider = playerProvider;
    }

    @Override
    public Object get() {
        // The arguments go in the same order as this factory's constructor parameters: auth,
        // notifications, school notifications, organization, ward, classes, submission mapper,
        // identified-name factory and encrypted preferences.
        return new SettingsViewModel(
          settingsStoreProvider.get()
          , mediaProvider.get()
          , analyticsProvider.get()
          , networkProvider.get()
          , settingsViewModelProvider.get()
          , sessionProvider.get()
          , adapterProvider.get()
          , deviceProvider.get()
          , playerProvider.get()
        );
    }
}
