/*
 * Builds a new ValsaLinViewModel on each get() call, taking one value from each of four injected
 * providers. They are passed in constructor order: the organization repository, the chat threads
 * data source factory, the school notification repository, then the identified name factory.
 */
package app.valsalin;

import app.chat.paging.ChatThreadsDataSourceFactory;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;
import app.galrorix.SchoolNotificationRepository;

/**
 * Declared with a raw Provider, so get() returns Object and callers must cast the result to
 * ValsaLinViewModel.
 */
public final class ViewModelProviderFactory implements javax.inject.Provider {

  public final javax.inject.Provider<OrganizationRepository> repositoryProvider;
  public final javax.inject.Provider<ChatThreadsDataSourceFactory> clientProvider;
  public final javax.inject.Provider<SchoolNotificationRepository> settingsProvider;
  public final javax.inject.Provider<IdentifiedNameFactory> dispatcherProvider;

  public ViewModelProviderFactory(
      javax.inject.Provider<OrganizationRepository> repositoryProvider,
      javax.inject.Provider<ChatThreadsDataSourceFactory> clientProvider,
      javax.inject.Provider<SchoolNotificationRepository> settingsProvider,
      javax.inject.Provider<IdentifiedNameFactory> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    // Each provider's get() is called on every call, in argument order, so whether an instance is
    // shared is up to each provider, not this factory.
    return new ValsaLinViewModel(repositoryProvider.get(), clientProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }
}
