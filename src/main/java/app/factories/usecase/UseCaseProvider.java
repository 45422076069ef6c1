/*
 * Assembles an OrganizationRepository from seven providers: the organizations API, the DAO, the
 * feed mapper, two request interceptors, encrypted preferences and a timeout value. Each get()
 * pulls a fresh value from every provider and passes them on in the order the repository
 * constructor takes them. That order differs from both the field declaration order and the
 * constructor's parameter order.
 */
package app.factories.usecase;

import app.db.dao.OrganizationDao;
import app.di3.EncryptedPreferences;
import feed.mapping.FeedMapper;
import app.interceptors.RequestInterceptor;
import app.interceptors.SectionsRequestInterceptor;
import organizations.api.OrganizationsApi;

public final class UseCaseProvider implements javax.inject.Provider {
    public final javax.inject.Provider<FeedMapper> gatewayProvider;
    public final javax.inject.Provider<SectionsRequestInterceptor> storeProvider;
    public final javax.inject.Provider<Long> timeoutProvider;
    public final javax.inject.Provider<EncryptedPreferences> serviceProvider;
    public final javax.inject.Provider<RequestInterceptor> configProvider;
    public final javax.inject.Provider<OrganizationsApi> sourceProvider;
    public final javax.inject.Provider<OrganizationDao> clientProvider;

    /**
     * The parameters are matched to the fields by name, so passing providers in the wrong order
     * here would fail only at compile time if their generic types differ.
     */
    public UseCaseProvider(javax.inject.Provider<OrganizationsApi> sourceProvider, javax.inject.Provider<OrganizationDao> clientProvider, javax.inject.Provider<FeedMapper> gatewayProvider, javax.inject.Provider<SectionsRequestInterceptor> storeProvider, javax.inject.Provider<EncryptedPreferences> serviceProvider, javax.inject.Provider<RequestInterceptor> configProvider, javax.inject.Provider<Long> timeoutProvider) {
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
        // The providers are queried in the repository's argument order. Any provider that throws
        // stops construction before later providers are called.
        OrganizationsApi api = sourceProvider.get();
        OrganizationDao dao = clientProvider.get();
        FeedMapper mapper = gatewayProvider.get();
        SectionsRequestInterceptor interceptor = storeProvider.get();
        EncryptedPreferences prefs = serviceProvider.get();
        RequestInterceptor request = configProvider.get();
        // The Long is unboxed here, so a null from timeoutProvider throws NullPointerException.
        long timeout = timeoutProvider.get().longValue();
        // A new repository is built on every call.
        return new OrganizationRepository(api, dao, mapper, interceptor, prefs, request, timeout);
    }
}
