package app.factories.usecase;

import app.db.dao.OrganizationDao;
import app.di3.EncryptedPreferences;
import feed.mapping.FeedMapper;
import interceptors.RequestInterceptor;
import interceptors.SectionsRequestInterceptor;
import organizations.api.OrganizationsApi;

public final class UseCaseProvider implements tm.a_2 {
    public final tm.a_2<FeedMapper> gatewayProvider;
    public final tm.a_2<SectionsRequestInterceptor> storeProvider;
    public final tm.a_2<Long> timeoutProvider;
    public final tm.a_2<EncryptedPreferences> serviceProvider;
    public final tm.a_2<RequestInterceptor> configProvider;
    public final tm.a_2<OrganizationsApi> sourceProvider;
    public final tm.a_2<OrganizationDao> clientProvider;

    public UseCaseProvider(tm.a_2<OrganizationsApi> sourceProvider, tm.a_2<OrganizationDao> clientProvider, tm.a_2<FeedMapper> gatewayProvider, tm.a_2<SectionsRequestInterceptor> storeProvider, tm.a_2<EncryptedPreferences> serviceProvider, tm.a_2<RequestInterceptor> configProvider, tm.a_2<Long> timeoutProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
        this.gatewayProvider = gatewayProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public Object get() {
        OrganizationsApi api = sourceProvider.get();
        OrganizationDao dao = clientProvider.get();
        FeedMapper mapper = gatewayProvider.get();
        SectionsRequestInterceptor interceptor = storeProvider.get();
        EncryptedPreferences prefs = serviceProvider.get();
        RequestInterceptor request = configProvider.get();
        long timeout = timeoutProvider.get().longValue();
        return new OrganizationRepository(api, dao, mapper, interceptor, prefs, request, timeout);
    }
}
