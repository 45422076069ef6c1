package app.valsalin;

import app.chat.paging.ChatThreadsDataSourceFactory;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;
import app.galrorix.SchoolNotificationRepository;

public final class ViewModelProviderFactory implements tm.a_2 {

  public final tm.a_2<OrganizationRepository> repositoryProvider;
  public final tm.a_2<ChatThreadsDataSourceFactory> clientProvider;
  public final tm.a_2<SchoolNotificationRepository> settingsProvider;
  public final tm.a_2<IdentifiedNameFactory> dispatcherProvider;

  public ViewModelProviderFactory(
      tm.a_2<OrganizationRepository> repositoryProvider,
      tm.a_2<ChatThreadsDataSourceFactory> clientProvider,
      tm.a_2<SchoolNotificationRepository> settingsProvider,
      tm.a_2<IdentifiedNameFactory> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return new ValsaLinViewModel(repositoryProvider.get(), clientProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }
}
