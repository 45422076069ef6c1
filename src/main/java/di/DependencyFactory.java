/*
 * Dagger-style provider that builds a DocumentsRepository from four injected providers. Each get
 * call asks every provider for a value and constructs a new repository.
 */
package di;

import app.documents.models.DocumentMapper;

import app.documents.api.DirectoryApi;
import app.documents.api.DocumentsApi;

import javax.inject.Provider;

import app.ordering.OrderedItemList;

public final class DependencyFactory implements Provider {
    public final Provider<DocumentsApi> dataSourceProvider;
    public final Provider<DirectoryApi> networkProvider;
    public final Provider<DocumentMapper> storageProvider;
    public final Provider<OrderedItemList> repositoryProvider;

    public DependencyFactory(Provider<DocumentsApi> provider, Provider<DirectoryApi> provider2, Provider<DocumentMapper> provider3, Provider<OrderedItemList> provider4) {
        this.dataSourceProvider = provider;
        this.networkProvider = provider2;
        this.storageProvider = provider3;
        this.repositoryProvider = provider4;
    }

    @Override
    public Object get() {
        // The constructor order differs from the field order: the OrderedItemList provider's value
        // goes third and the DocumentMapper's goes last.
        return new DocumentsRepository(this.dataSourceProvider.get(), this.networkProvider.get(), this.repositoryProvider.get(), this.storageProvider.get());
    }
}
