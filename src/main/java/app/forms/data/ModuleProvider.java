/*
 * Serves as one Provider type for four objects, chosen by providerId at construction: a
 * FormsGateway (0), a FormsRemoteSource (1), a DirectoryRepository (2), or, for any other id, a
 * ClientApi built by Retrofit. The first three take both dependencies from providers on each
 * get(). The last keeps a NetworkModule directly and takes only the Retrofit instance from a
 * provider.
 */
package app.forms.data;

import app.api.JsonApi;
import app.client.ClientApi;
import app.di.holder.FormMapper;
import app.directories.DirectoryApi;
import app.directories.DirectoryRepository;
import app.factories.presenter.FormsResponseMapper;
import app.modules.NetworkModule;
import app.providers.PagedFeedMapper;

import forms.FormsRemoteSource;
import forms.network.FormsApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ModuleProvider implements Provider {
    public final int providerId;

    /**
     * Holds a Provider for ids 0 to 2 but the NetworkModule itself for id 3, so get() must cast it
     * according to providerId.
     */
    public final Object secondaryProvider;

    public final Provider upstreamProvider;

    public ModuleProvider(Provider provider, Provider provider2, int providerId) {
        this.providerId = providerId;
        this.upstreamProvider = provider;
        this.secondaryProvider = provider2;
    }

    /**
     * Always builds the forms remote source, id 1.
     */
    public static ModuleProvider create(Provider provider, Provider provider2) {
        return new ModuleProvider(provider, provider2, 1);
    }

    /**
     * Sets id 3, which get() serves from its default branch.
     */
    public ModuleProvider(NetworkModule secondaryProvider, Provider upstreamProvider) {
        this.providerId = 3;
        this.secondaryProvider = secondaryProvider;
        this.upstreamProvider = upstreamProvider;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                FormMapper holder = (FormMapper) this.upstreamProvider.get();
                JsonApi api = (JsonApi) ((Provider) this.secondaryProvider).get();
                return new FormsGateway(holder, api);
            case 1:
                FormsApi api2 = (FormsApi) this.upstreamProvider.get();
                FormsResponseMapper mapper = (FormsResponseMapper) ((Provider) this.secondaryProvider).get();
                return new FormsRemoteSource(api2, mapper);
            case 2:
                DirectoryApi api3 = (DirectoryApi) this.upstreamProvider.get();
                PagedFeedMapper feedMapper = (PagedFeedMapper) ((Provider) this.secondaryProvider).get();
                return new DirectoryRepository(api3, feedMapper);
            default:
                // Module-backed provider: builds the API from the Retrofit instance
                NetworkModule module = (NetworkModule) this.secondaryProvider;
                Retrofit retrofit = (Retrofit) this.upstreamProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit creates a new ClientApi implementation on each call.
                Object service = retrofit.create(ClientApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RoomsInfoApi::class.java)");
                return (ClientApi) service;
        }
    }
}
