package app.settings;

import app.auth4.AuthRepository;
import app.client.WardRepository;
import app.di.factory.SubmissionModelMapper;
import app.di3.EncryptedPreferences;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;
import app.galrorix.SchoolNotificationRepository;
import classes.repository.ClassesRepository;
import notifications3.NotificationGroupsRepository;
import tm.a_2;

public final class SettingsViewModelFactory implements a_2 {
    public final a_2<NotificationGroupsRepository> mediaProvider;
    public final a_2<SchoolNotificationRepository> analyticsProvider;
    public final a_2<OrganizationRepository> networkProvider;
    public final a_2<WardRepository> settingsViewModelProvider;
    public final a_2<AuthRepository> settingsStoreProvider;
    public final a_2<ClassesRepository> sessionProvider;
    public final a_2<SubmissionModelMapper> adapterProvider;
    public final a_2<IdentifiedNameFactory> deviceProvider;
    public final a_2<EncryptedPreferences> playerProvider;

    public SettingsViewModelFactory(a_2<AuthRepository> settingsStoreProvider
      , a_2<NotificationGroupsRepository> mediaProvider
      , a_2<SchoolNotificationRepository> analyticsProvider
      , a_2<OrganizationRepository> networkProvider
      , a_2<WardRepository> settingsVMProvider
      , a_2<ClassesRepository> sessionProvider
      , a_2<SubmissionModelMapper> adapterProvider
      , a_2<IdentifiedNameFactory> deviceProvider
      , a_2<EncryptedPreferences> playerProvider) {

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
