/*
 * Supplies a new LiveFeedViewModel on each get(), built from three injected providers. Each call
 * asks every provider for an instance, so whether dependencies are shared between view models
 * depends on how those providers are scoped.
 */
package app.listeners;

import app.attachments.paging.AttachmentDataSourceFactory;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
   public final Provider<AttachmentDataSourceFactory> stateProvider;
   public final Provider<OrganizationRepository> repositoryProvider;
   public final Provider<IdentifiedNameFactory> preferencesProvider;

   public ViewModelFactory(Provider<AttachmentDataSourceFactory> stateProvider, Provider<OrganizationRepository> repositoryProvider, Provider<IdentifiedNameFactory> preferencesProvider) {
      this.stateProvider = stateProvider;
      this.repositoryProvider = repositoryProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public Object get() {
      // The casts match the providers' declared types, and the arguments are passed in the order
      // the constructor expects.
      return new LiveFeedViewModel((AttachmentDataSourceFactory)this.stateProvider.get(), (OrganizationRepository)this.repositoryProvider.get(), (IdentifiedNameFactory)this.preferencesProvider.get());
   }
}
