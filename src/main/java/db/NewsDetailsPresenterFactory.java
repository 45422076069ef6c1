/*
 * Provider that builds a new NewsViewModel on each get call from the organization repository,
 * paging factory and news mapper providers, in that order. The wiring follows types rather than
 * field names: analyticsProvider holds the NewsMapper and settingsProvider holds the
 * NewsPagingFactory.
 */
package db;

import app.factories.usecase.OrganizationRepository;
import app.news.paging.NewsPagingFactory;

import app.news.NewsMapper;

public final class NewsDetailsPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<NewsMapper> analyticsProvider;
    public final javax.inject.Provider<NewsPagingFactory> settingsProvider;
    public final javax.inject.Provider<OrganizationRepository> repositoryProvider;

    public NewsDetailsPresenterFactory(
            javax.inject.Provider<OrganizationRepository> provider,
            javax.inject.Provider<NewsPagingFactory> provider2,
            javax.inject.Provider<NewsMapper> provider3
    ) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public Object get() {
        return new NewsViewModel(
                this.repositoryProvider.get(),
                this.settingsProvider.get(),
                this.analyticsProvider.get()
        );
    }
}
