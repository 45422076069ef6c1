package app.listeners;

import app.attachments.paging.AttachmentDataSourceFactory;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;

import tm.a_2;

public final class ViewModelFactory implements a_2 {
   public final a_2<AttachmentDataSourceFactory> stateProvider;
   public final a_2<OrganizationRepository> repositoryProvider;
   public final a_2<IdentifiedNameFactory> preferencesProvider;

   public ViewModelFactory(a_2<AttachmentDataSourceFactory> stateProvider, a_2<OrganizationRepository> repositoryProvider, a_2<IdentifiedNameFactory> preferencesProvider) {
      this.stateProvider = stateProvider;
      this.repositoryProvider = repositoryProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public Object get() {
      return new LiveFeedViewModel((AttachmentDataSourceFactory)this.stateProvider.get(), (OrganizationRepository)this.repositoryProvider.get(), (IdentifiedNameFactory)this.preferencesProvider.get());
   }
}
