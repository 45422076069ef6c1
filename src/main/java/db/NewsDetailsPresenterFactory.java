package db;

import app.factories.usecase.OrganizationRepository;
import app.news.paging.NewsPagingFactory;

import newsmapping.NewsMapper;

public final class NewsDetailsPresenterFactory implements tm.a_2 {
    public final tm.a_2<NewsMapper> analyticsProvider;
    public final tm.a_2<NewsPagingFactory> settingsProvider;
    public final tm.a_2<OrganizationRepository> repositoryProvider;

    public NewsDetailsPresenterFactory(
            tm.a_2<OrganizationRepository> provider,
            tm.a_2<NewsPagingFactory> provider2,
            tm.a_2<NewsMapper> provider3
    ) {
        this.repositoryProvider = provider;
        this.settingsProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public Object get() {
        return new NewsDetailsPresenter(
                this.repositoryProvider.get(),
                this.settingsProvider.get(),
                this.analyticsProvider.get()
        );
    }
}
